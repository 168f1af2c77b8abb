/*
 * Forwards a click on any view to ItemListView.performItemClick, together with the list this
 * listener was built for.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private final ItemListView listView;

	ItemClickListener(ItemListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		ItemListView.performItemClick(listView, view);
	}
}
