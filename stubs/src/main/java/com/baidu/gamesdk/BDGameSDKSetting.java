package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK's init settings (the SDK is not served by any registry).
 */
public class BDGameSDKSetting
{
	public enum Domain { RELEASE }
	
	public enum Orientation { PORTRAIT }
	
	int mAppID;
	String mAppKey;
	Domain mDomain;
	Orientation mOrientation;
	
	public void setAppID(int appID)
	{
		mAppID = appID;
	}
	
	public void setAppKey(String appKey)
	{
		mAppKey = appKey;
	}
	
	public void setDomain(Domain domain)
	{
		mDomain = domain;
	}
	
	public void setOrientation(Orientation orientation)
	{
		mOrientation = orientation;
	}
}
