/*
 * Builds row backgrounds: solid GradientDrawables with a chosen set of rounded corners, and a
 * selector that swaps drawables when the view is pressed or focused.
 */
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableUtils {
	private final static float cornerRadius = 10f;

	/**
	 * corners is a mask of the rounded corners: 1 top left, 2 top right, 4 bottom right, 8 bottom
	 * left.
	 */
	public static Drawable roundedBackground(int color, int corners) {
		float[] radii = new float[8];
		// Bit i fills radius slots 2i and 2i+1, in setCornerRadii's order. For example, corners 3
		// rounds slots 0 to 3 (the top edge), and 12 rounds slots 4 to 7.
		for (int i = 0; i < 4; i++) {
			if ((corners & (1 << i)) != 0) {
				radii[2 * i] = cornerRadius;
				radii[2 * i + 1] = cornerRadius;
			}
		}
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadii(radii);
		return drawable;
	}

	// 单个条目：四角都是圆角
	public static Drawable singleItemBackground(boolean focused) {
		return roundedBackground(focused ? -787971 : -12607521, 15);
	}

	// 按压或获得焦点时显示focused，否则显示unfocused
	public static Drawable createSelector(Drawable focused, Drawable unfocused) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, focused);
		selector.addState(new int[] { android.R.attr.state_focused }, focused);
		// The empty state set matches every state, so it has to be added last; added earlier, it
		// would shadow the pressed and focused entries.
		selector.addState(new int[0], unfocused);
		return selector;
	}
}
