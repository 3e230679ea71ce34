/*
 * Raises the picker's minute by one and wraps 59 back to 00, writing results without padding, e.g.
 * 8 becomes 9.
 */
package com.dalbenix;

import android.view.View;

final class MinuteIncrementListener implements View.OnClickListener {
	final GTimePiker picker;

	MinuteIncrementListener(final GTimePiker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view) {
		final int min = this.picker.getMinute();
		if (min + 1 > 59)
			this.picker.minEdit.setText("00");
		else
			this.picker.minEdit.setText("" + (min + 1));
	}

}
