/*
 * A value object fixed at construction; both getters return exactly what the constructor received.
 */
package com.unionpay.mobile.android.model;

/**
 * One list entry: its type (0 is a card) and the label shown on its row.
 */
public final class ItemInfo {
	private int type = 0;
	private String label = null;

	public ItemInfo(int type, String label) {
		this.type = type;
		this.label = label;
	}

	public final int getType() {
		return type;
	}

	public final String getLabel() {
		return label;
	}
}
