/*
 * Holds the one SDK implementation and the logged-in user as static state, and turns SDK results
 * into named calls to the game's native side. Constructing an SDKHelper replaces the
 * implementation with a new SDKImp for the given activity, so getSDKImp returns null before the
 * first construction. The game drives the SDK through the ObrilorSDKImp methods. Results come back
 * through the static sdkCallNative_ methods, and each of these passes its event name and its
 * arguments, in order, to GameNative.call.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.content.Intent;

import com.obrilor.sdk.SDKImp;

import java.util.HashMap;

/**
 * Creates the channel's SDKImp for the game and hands the SDK's results on to the game's native side.
 */
public class SDKHelper
{
	public interface ObrilorSDKImp
	{
		public void initSDK();
		public void sdkDoLogin(int iType);
		public void sdkLoginOut();
		public void sdkChangeAccount();
		public void sdkQuitApp();
		public void sdkOnStart();
		public void sdkOnPause();
		public void sdkOnDestroy();
		public void sdkOnResume();
		public void sdkOnStop();
		public void sdkExtraProcess(Intent data);
		public void sdkCustomAction(int iType, HashMap<String, String> mData);
		public void sdkShowOrHideSprite(boolean bShow);
		public void sdkEnterPlatform();
		public void sdkPurchase(HashMap<String, String> mData);
	}
	
	/**
	 * Null until an SDKHelper is built; each later construction replaces it.
	 */
	private static ObrilorSDKImp	sSDKImp = null;
	/**
	 * A single shared instance; getUserInfo always returns this same object, whose fields are
	 * filled after a login.
	 */
	private static SDKUserInfo		sUserInfo = new SDKUserInfo();
	
	public SDKHelper(Activity activity)
	{
		sSDKImp = new SDKImp(activity, this);
	}
	
	public static ObrilorSDKImp getSDKImp()
	{
		return sSDKImp;
	}
	
	public static SDKUserInfo getUserInfo()
	{
		return sUserInfo;
	}
	
	//////////////////////////////////////////////////////////////////////////
	//通知游戏
	public static void sdkCallNative_onInitSdk(String strMsg, int iCode, int iResult)
	{
		GameNative.call("onInitSdk", strMsg, iCode, iResult);
	}
	
	public static void sdkCallNative_onLoginSuccess(SDKUserInfo info)
	{
		GameNative.call("onLoginSuccess", info.getUserID(), info.getUserToken());
	}
	
	public static void sdkCallNative_onLoginFailed(String strMsg, int iCode, int iResult)
	{
		GameNative.call("onLoginFailed", strMsg, iCode, iResult);
	}
	
	public static void sdkCallNative_onLoginout(String strMsg, int iCode, int iResult)
	{
		GameNative.call("onLoginout", strMsg, iCode, iResult);
	}
	
	public static void sdkCallNative_onPurchase(String strMsg, int iCode, int iResult)
	{
		GameNative.call("onPurchase", strMsg, iCode, iResult);
	}
	
	public static void sdkCallNative_onQuitApp()
	{
		GameNative.call("onQuitApp");
	}
}
