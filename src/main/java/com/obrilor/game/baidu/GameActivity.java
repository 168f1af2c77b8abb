/*
 * Builds the channel's SDK bridge when the activity is created, then passes each later lifecycle
 * step and every activity result on to it. Start and resume reach the SDK after the platform call,
 * while pause, stop and destroy reach it before.
 */
package com.obrilor.game.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrilor.gameutil.SDKHelper;

/**
 * The game's launcher activity: starts the channel SDK and hands its own lifecycle on to it.
 */
public class GameActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The constructor stores a new SDKImp in SDKHelper's static field, which getSDKImp reads
		// on the next line.
		new SDKHelper(this);
		SDKHelper.getSDKImp().initSDK();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		SDKHelper.getSDKImp().sdkOnStart();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		SDKHelper.getSDKImp().sdkOnResume();
	}
	
	@Override
	protected void onPause()
	{
		SDKHelper.getSDKImp().sdkOnPause();
		super.onPause();
	}
	
	@Override
	protected void onStop()
	{
		SDKHelper.getSDKImp().sdkOnStop();
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
		SDKHelper.getSDKImp().sdkOnDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		SDKHelper.getSDKImp().sdkExtraProcess(data);
	}
}
