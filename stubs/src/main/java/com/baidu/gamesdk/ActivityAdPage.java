package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Baidu game SDK's ad page (an ad service, not rebuilt): it shows no ad and logs
 * the lifecycle calls it receives.
 */
public class ActivityAdPage
{
	public interface Listener
	{
		public void onClose();
	}
	
	public ActivityAdPage(Activity activity, Listener listener)
	{
		Log.i(BDGameSDK.TAG, "ActivityAdPage created");
	}
	
	public void onResume()
	{
		Log.i(BDGameSDK.TAG, "ActivityAdPage onResume");
	}
	
	public void onStop()
	{
		Log.i(BDGameSDK.TAG, "ActivityAdPage onStop");
	}
}
