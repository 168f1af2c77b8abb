/*
 * Forwards a click on a row's remove control to ItemListView.performItemRemove, passing the owning
 * list and the clicked view.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class ItemRemoveClickListener implements View.OnClickListener {
	private final ItemListView listView;

	ItemRemoveClickListener(ItemListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		ItemListView.performItemRemove(listView, view);
	}
}
