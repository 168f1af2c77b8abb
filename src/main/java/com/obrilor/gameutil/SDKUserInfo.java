/*
 * A mutable holder for the ID and token of the latest login; both are null until set.
 */
package com.obrilor.gameutil;

/**
 * The channel user that the last login reported: user ID and token.
 */
public class SDKUserInfo
{
	private String mUserID;
	private String mUserToken;
	
	public void setUserID(String userID)
	{
		mUserID = userID;
	}
	
	public String getUserID()
	{
		return mUserID;
	}
	
	public void setUserToken(String userToken)
	{
		mUserToken = userToken;
	}
	
	public String getUserToken()
	{
		return mUserToken;
	}
}
