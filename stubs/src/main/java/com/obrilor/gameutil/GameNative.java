package com.obrilor.gameutil;

import android.util.Log;

/**
 * Stand-in for the game's native (C++) side, which the real game reaches through JNI and which is
 * not part of this project. It logs each notification, with its arguments, under the tag "GameNative".
 */
public class GameNative
{
	public static final String TAG = "GameNative";
	
	public static void call(String strName, Object... args)
	{
		StringBuilder line = new StringBuilder(strName);
		for (Object arg : args)
		{
			line.append(' ').append(arg);
		}
		Log.i(TAG, line.toString());
	}
}
