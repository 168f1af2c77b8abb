/*
 * Keeps order fields given to its setters; only toString reads them, joining them with spaces.
 */
package com.baidu.platformsdk;

/**
 * Stand-in for the Baidu game SDK's order (the SDK is not served by any registry).
 */
public class PayOrderInfo
{
	private String mCooperatorOrderSerial;
	private String mProductName;
	private long mTotalPriceCent;
	private int mRatio;
	private String mExtInfo;
	
	public void setCooperatorOrderSerial(String serial)
	{
		mCooperatorOrderSerial = serial;
	}
	
	public void setProductName(String productName)
	{
		mProductName = productName;
	}
	
	public void setTotalPriceCent(long totalPriceCent)
	{
		mTotalPriceCent = totalPriceCent;
	}
	
	public void setRatio(int ratio)
	{
		mRatio = ratio;
	}
	
	public void setExtInfo(String extInfo)
	{
		mExtInfo = extInfo;
	}
	
	@Override
	public String toString()
	{
		return mCooperatorOrderSerial + " " + mProductName + " " + mTotalPriceCent + " " + mRatio + " " + mExtInfo;
	}
}
