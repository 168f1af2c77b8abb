package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK's result callback (the SDK is not served by any registry).
 */
public interface IResponse<T>
{
	public void onResponse(int resultCode, String resultDesc, T extraData);
}
