/*
 * Shows an adapter's items as fixed rows in a vertical layout. setAdapter builds every row at
 * once, with a null convertView and parent, and gives each row an ItemClickListener that holds its
 * index.
 */
package com.dalbenix;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

	public LinearLayoutForListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayoutForListView(final Context context) {
		super(context);
	}

	OnItemClickListener itemClickListener = null;
	
	private BaseAdapter adapter;

	/**
	 * Rows are appended, not replaced, so a caller that refreshes the list clears the children
	 * first, as MainFragment.applyStatus does.
	 */
	public final void setAdapter(final BaseAdapter adapter) {
		this.adapter = adapter;

		setOrientation(VERTICAL);
		int count = this.adapter.getCount();
		for (int i = 0; i < count; i++) {
			View view = this.adapter.getView(i, null, null);
			view.setOnClickListener(new ItemClickListener(this, i));
			addView(view, i);
		}
		Log.v("countTAG", "" + count);
	}

	

}
