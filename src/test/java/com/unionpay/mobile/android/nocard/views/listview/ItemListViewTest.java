/*
 * Builds ItemListView instances from ItemInfo lists under Robolectric and checks the resulting
 * rows: their children and labels, the click and remove reports, and the rounded backgrounds for
 * each position. Every list gets one drawable, the red card. Rows of type 0 show that card as
 * child 0 with the label as child 1, while rows of type 1 show no card, so their label is child 0.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unionpay.mobile.android.model.ItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListViewTest {
	private final List<String> events = new ArrayList<String>();
	private final Drawable card = new ColorDrawable(Color.RED);

	private ItemListView build(List<ItemInfo> items) {
		ItemListView list = new ItemListView(RuntimeEnvironment.getApplication(),
				items, new ItemListView.OnItemActionListener() {
					public void onItemClick(int index) {
						events.add("click " + index);
					}

					public void onItemRemove(int index) {
						events.add("remove " + index);
					}
				});
		list.setDrawables(Arrays.asList(card));
		list.setupAdapter();
		return list;
	}

	private static List<ItemInfo> items(int count) {
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		for (int i = 0; i < count; i++) {
			// Item 1 gets type 1 and every other item gets type 0, so the tests can tell rows
			// apart by whether a card picture comes before the label.
			items.add(new ItemInfo(i == 1 ? 1 : 0, "item " + i));
		}
		return items;
	}

	private static String label(ViewGroup row, int child) {
		return ((TextView) row.getChildAt(child)).getText().toString();
	}

	private static GradientDrawable background(View row) {
		// getCurrent returns the drawable the row's selector shows for its present state, so a
		// press changes what it returns.
		return (GradientDrawable) row.getBackground().getCurrent();
	}

	@Test
	public void rowsShowItemsAndReportTaps() {
		ItemListView list = build(items(3));
		assertEquals(3, list.getChildCount());
		ViewGroup first = (ViewGroup) list.getChildAt(0);
		assertSame(card, ((ImageView) first.getChildAt(0)).getDrawable());
		assertEquals("item 0", label(first, 1));
		ViewGroup second = (ViewGroup) list.getChildAt(1);
		assertEquals("item 1", label(second, 0));

		second.performClick();
		ViewGroup third = (ViewGroup) list.getChildAt(2);
		third.getChildAt(third.getChildCount() - 1).performClick();
		// Tapping a row reports a click with its index, while tapping its last child, the remove
		// control, reports a removal with its index.
		assertEquals(Arrays.asList("click 1", "remove 2"), events);
	}

	@Test
	public void nullOrEmptyListGivesNoRows() {
		// A null list is treated like an empty one and raises no error.
		assertEquals(0, build(null).getChildCount());
		assertEquals(0, build(items(0)).getChildCount());
	}

	@Test
	public void buildItemsRebuildsEveryRow() {
		List<ItemInfo> items = items(2);
		ItemListView list = build(items);
		items.set(0, new ItemInfo(1, "changed"));
		items.add(new ItemInfo(1, "added"));
		// buildItems rereads the same list object, so edits made to that list after construction
		// show up as rebuilt rows.
		list.buildItems();
		assertEquals(3, list.getChildCount());
		assertEquals("changed", label((ViewGroup) list.getChildAt(0), 0));
		assertEquals("added", label((ViewGroup) list.getChildAt(2), 0));
	}

	@Test
	public void backgroundsFollowTheRowsPlace() {
		// A lone row rounds all four corners, so all eight radii are equal and non-zero; that
		// shared value is r.
		float[] all = background(build(items(1)).getChildAt(0)).getCornerRadii();
		float r = all[0];
		assertArrayEquals(new float[] { r, r, r, r, r, r, r, r }, all, 0);
		assertEquals(true, r > 0);

		ItemListView list = build(items(3));
		// In a list of three rows, the first rounds only its top corners, the middle row none, and
		// the last only its bottom corners.
		assertArrayEquals(new float[] { r, r, r, r, 0, 0, 0, 0 },
				background(list.getChildAt(0)).getCornerRadii(), 0);
		assertArrayEquals(new float[8], background(list.getChildAt(1)).getCornerRadii(), 0);
		assertArrayEquals(new float[] { 0, 0, 0, 0, r, r, r, r },
				background(list.getChildAt(2)).getCornerRadii(), 0);
	}

	@Test
	public void pressedRowChangesBackground() {
		View row = build(items(2)).getChildAt(0);
		// The row shows -12607521 when unpressed and -787971 when pressed, the same pair that
		// singleItemBackground chooses between.
		assertEquals(-12607521, background(row).getColor().getDefaultColor());
		row.setPressed(true);
		assertEquals(-787971, background(row).getColor().getDefaultColor());
	}
}
