package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for Baidu's game SDK (sign-in, billing, ads), served by no registry. It logs each call
 * under the tag "BDGameSDK" and answers at once: init 0, login 0 with a new uid and token, pay
 * unpaid. Only tests set initCode, loginCode or payCode to other codes.
 */
public class BDGameSDK
{
	public static final String TAG = "BDGameSDK";
	
	static int initCode = 0;
	static int loginCode = 0;
	static int payCode = -1;
	
	static IResponse<Void> sChangeAccountListener = null;
	static IResponse<Void> sSessionInvalidListener = null;
	
	private static String sLoginUid = null;
	private static String sLoginAccessToken = null;
	
	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response)
	{
		Log.i(TAG, "init " + setting.mAppID + " " + setting.mAppKey + " " + setting.mDomain + " " + setting.mOrientation);
		response.onResponse(initCode, "init " + initCode, null);
	}
	
	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener)
	{
		Log.i(TAG, "setSuspendWindowChangeAccountListener");
		sChangeAccountListener = listener;
	}
	
	public static void setSessionInvalidListener(IResponse<Void> listener)
	{
		Log.i(TAG, "setSessionInvalidListener");
		sSessionInvalidListener = listener;
	}
	
	public static void login(IResponse<Void> response)
	{
		if (loginCode == 0)
		{
			sLoginUid = UUID.randomUUID().toString();
			sLoginAccessToken = UUID.randomUUID().toString();
		}
		Log.i(TAG, "login " + loginCode + " " + sLoginUid);
		response.onResponse(loginCode, "login " + loginCode, null);
	}
	
	public static String getLoginUid()
	{
		return sLoginUid;
	}
	
	public static String getLoginAccessToken()
	{
		return sLoginAccessToken;
	}
	
	public static void logout()
	{
		Log.i(TAG, "logout");
		sLoginUid = null;
		sLoginAccessToken = null;
	}
	
	public static void destroy()
	{
		Log.i(TAG, "destroy");
		sLoginUid = null;
		sLoginAccessToken = null;
	}
	
	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response)
	{
		Log.i(TAG, "pay " + order + " -> " + payCode);
		response.onResponse(payCode, "pay " + payCode, order);
	}
}
