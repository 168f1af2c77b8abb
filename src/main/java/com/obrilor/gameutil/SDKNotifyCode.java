/*
 * Event codes sent as the code argument of SDKHelper's notifications; for example, a failed login
 * reports 3 and a paid purchase reports 4.
 */
package com.obrilor.gameutil;

/**
 * Codes that tell the game which SDK event a notification reports.
 */
public class SDKNotifyCode
{
	public static final int SDK_NOTIFY_INIT = 1;
	public static final int SDK_NOTIFY_LOGOUT = 2;
	public static final int SDK_NOTIFY_CLOSE_LOGIN = 3;
	public static final int SDK_NOTIFY_CHARGE_SUCCESS = 4;
	public static final int SDK_NOTIFY_CHARGE_OVER = 5;
	public static final int SDK_NOTIFY_CHARGE_FAIL = 6;
}
