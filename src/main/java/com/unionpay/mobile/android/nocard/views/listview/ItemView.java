/*
 * Builds one horizontal, vertically centred row whose label stretches between the optional
 * pictures and the remove text. The owner fills in the label, the remove listener and the position
 * after construction, using the three setters.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row: the card picture and the label, then the trail picture and the remove control. A
 * picture is added only when it is given.
 */
final class ItemView extends LinearLayout {
	private TextView label = null;
	private TextView remove = null;

	ItemView(Context context, Drawable bg, Drawable card, Drawable trail) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		if (bg != null) {
			setBackgroundDrawable(bg);
		}

		addPicture(card);
		label = new TextView(context);
		label.setTextColor(Color.BLACK);
		// Zero width with weight 1 makes the label take all the space left over, which pushes the
		// trail picture and the remove text to the right edge.
		addView(label, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		addPicture(trail);

		// 删除按钮，tag记录条目位置
		remove = new TextView(context);
		remove.setText("删除");
		remove.setTextColor(Color.BLACK);
		addView(remove);
	}

	/**
	 * A null drawable adds no child, so child indexes shift: with no card picture, the label
	 * becomes child 0.
	 */
	private void addPicture(Drawable drawable) {
		if (drawable != null) {
			ImageView image = new ImageView(getContext());
			image.setImageDrawable(drawable);
			addView(image);
		}
	}

	final void setText(String text) {
		label.setText(text);
	}

	final void setRemoveClickListener(View.OnClickListener listener) {
		remove.setOnClickListener(listener);
	}

	final void setPosition(int position) {
		remove.setTag(Integer.valueOf(position));
	}
}
