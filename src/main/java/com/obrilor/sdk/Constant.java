/*
 * Compile-time debug flag plus the app ID and key that SDKImp.initSDK passes to the Baidu settings
 * object.
 */
package com.obrilor.sdk;

public class Constant
{
	public static final boolean DEBUG = true;
	
	public static final int 	AppId = 0;
	public static final String	AppKey = "YOUR_APP_KEY";
}
