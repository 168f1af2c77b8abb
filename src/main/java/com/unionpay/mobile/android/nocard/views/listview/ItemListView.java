/*
 * A vertical LinearLayout that turns a list of ItemInfo into stacked rows. setupAdapter creates
 * the inner ItemAdapter and calls buildItems, which asks that adapter for one fresh ItemView per
 * entry, adds it at a fixed height and gives it a pressed/normal background chosen by its
 * position. Each row is tagged with its index, and performItemClick and performItemRemove read
 * that tag back to report the index to the OnItemActionListener. Drawables are read only while
 * rows are being built, so setDrawables has to come before setupAdapter for the card image to
 * reach the rows.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.global.UiConstants;
import com.unionpay.mobile.android.model.ItemInfo;
import com.unionpay.mobile.android.utils.DrawableUtils;

import java.util.List;

public final class ItemListView extends LinearLayout {
	private final static int defaultItemHeight = UiConstants.listItemHeight;

	private Context context = null;
	private List<ItemInfo> items = null;
	private ItemAdapter adapter = null;

	/**
	 * -1 means no custom height, so buildItems falls back to defaultItemHeight.
	 */
	private int customItemHeight = -1;

	OnItemActionListener listener = null;

	private Drawable bgDrawable = null;
	/**
	 * Only the first entry is used, as the card image for items of type 0.
	 */
	private List<Drawable> drawables = null;
	private Drawable trailDrawable = null;

	public ItemListView(Context context, List<ItemInfo> items,
			OnItemActionListener listener) {
		super(context);
		this.context = context;
		this.items = items;
		this.listener = listener;
		setOrientation(LinearLayout.VERTICAL);
	}

	// 通知监听器：点击了tag所记录位置的条目
	static void performItemClick(ItemListView listView, View view) {
		if (listView.listener != null) {
			// The tag is the Integer position set in ItemAdapter.getView, so the index matches the
			// items list as it was at the last build.
			listView.listener.onItemClick((Integer) view.getTag());
		}
	}

	// 通知监听器：删除tag所记录位置的条目
	static void performItemRemove(ItemListView listView, View view) {
		if (listView.listener != null) {
			listView.listener.onItemRemove((Integer) view.getTag());
		}
	}

	/**
	 * Needs adapter to exist, so call it through setupAdapter or after it. Each call removes all
	 * rows and rebuilds every one, so changes to the items list show only after a rebuild.
	 */
	public final void buildItems() {
		removeAllViews();

		int count = adapter.getCount();
		int itemHeight = customItemHeight == -1 ? defaultItemHeight
				: customItemHeight;
		LinearLayout.LayoutParams itemlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, itemHeight);
		for (int i = 0; i < count; i++) {
			// With convertView and parent both null, getView always creates a new ItemView and
			// skips the parent focus setting.
			View item = adapter.getView(i, null, null);
			item.setOnClickListener(new ItemClickListener(this));

			addView(item, itemlp);

			// 设置按压效果
			Drawable focusedDrawable;
			Drawable unFocusedDrawable;

			// A lone row gets the single-item background; otherwise the first, last and middle
			// rows get rounded backgrounds that differ only in the second argument (3, 12, 0).
			if (count == 1) {
				focusedDrawable = DrawableUtils.singleItemBackground(true);
				unFocusedDrawable = DrawableUtils.singleItemBackground(false);
			} else {
				if (i == 0) {

					focusedDrawable = DrawableUtils.roundedBackground(-787971,
							3);
					unFocusedDrawable = DrawableUtils.roundedBackground(-12607521,
							3);
				} else if (i == count - 1) {

					focusedDrawable = DrawableUtils.roundedBackground(-787971,
							12);
					unFocusedDrawable = DrawableUtils.roundedBackground(-12607521,
							12);
				} else {

					focusedDrawable = DrawableUtils.roundedBackground(-787971,
							0);
					unFocusedDrawable = DrawableUtils.roundedBackground(-12607521,
							0);
				}
			}
			// The selector pairs the pressed look with the normal look for each row.
			item.setBackgroundDrawable(DrawableUtils.createSelector(focusedDrawable,
					unFocusedDrawable));
		}
	}

	public final void setDrawables(List<Drawable> drawables) {
		// Clears the background and trailing drawables, so ItemView receives null for both of
		// them.
		bgDrawable = null;
		this.drawables = drawables;
		trailDrawable = null;
	}

	public final void setupAdapter() {
		// The adapter is created once and then reused, so later calls only rebuild the rows.
		if (adapter == null) {
			adapter = new ItemAdapter();
		}

		buildItems();
	}

	public interface OnItemActionListener {
		public void onItemClick(int index);

		public void onItemRemove(int index);
	}

	final class ItemAdapter extends BaseAdapter {

		private ItemAdapter() {
		}

		@Override
		public final int getCount() {
			// Returns 0 for a null or empty list, so buildItems adds no rows.
			return items != null && items.size() > 0 ? items.size() : 0;
		}

		@Override
		public final Object getItem(int position) {
			// buildItems uses only getCount and getView, so this and getItemId are not used for
			// building rows.
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			ItemView item;

			if (parent != null) {
				parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}

			if (convertView == null) {
				// The card image applies only to items of type 0 and only after setDrawables has
				// given a list, which must then hold at least one drawable.
				Drawable cardDrawable = items.get(position).getType() == 0
						&& drawables != null ? drawables.get(0) : null;

				item = new ItemView(context, bgDrawable,
						cardDrawable, trailDrawable);
				item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			} else {
				item = (ItemView) convertView;
			}

			// This boxed position is the value that performItemClick and performItemRemove read
			// back.
			item.setTag(Integer.valueOf(position));

			item.setText(items.get(position).getLabel());
			item.setRemoveClickListener(new ItemRemoveClickListener(ItemListView.this));
			item.setPosition(position);

			return item;
		}
	}
}
