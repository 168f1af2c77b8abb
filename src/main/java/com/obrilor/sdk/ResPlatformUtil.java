/*
 * Fixed values for the baidu channel build: the SDK name, two channel numbers, and resource IDs
 * from the generated R class for the video layout, its video view and skip button, and the web
 * view close image.
 */
package com.obrilor.sdk;

import com.obrilor.game.baidu.R;

public class ResPlatformUtil 
{
	public static final String sSDKName = "baidu";
	public static final int iSDKChannelID = 30;
	public static final int iLoginChannel = 1;
	public static final int iVideoViewLayoutResID = R.layout.obrilor_videoview;
	public static final int iVideoViewResID = R.id.VideoView01;
	public static final int iVideoSkipBtnResID = R.id.video_skip;
	public static final int iWebViewCloseResID = R.drawable.obrilor_dialog_box_close;
	
}
