/*
 * Click listener that stores one item position of a LinearLayoutForListView and checks whether
 * that view has an item click listener set.
 */
package com.dalbenix;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final LinearLayoutForListView view;
	/**
	 * Fixed at construction, so each item gets its own listener.
	 */
	private final int position;

	ItemClickListener(final LinearLayoutForListView view, final int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		if (this.view.itemClickListener != null) {
			final OnItemClickListener listener = this.view.itemClickListener;
			final int position = this.position;
		}
	}

}
