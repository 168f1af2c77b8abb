/*
 * A constants-only class whose one value is the default row height.
 */
package com.unionpay.mobile.android.global;

public final class UiConstants {
	/**
	 * Default height of a list row, in pixels.
	 */
	public final static int listItemHeight = 96;
}
