/*
 * Lowers the picker's minute by one and holds at 00 instead of wrapping to 59, e.g. 10 becomes 9.
 */
package com.dalbenix;

import android.view.View;

final class MinuteDecrementListener implements View.OnClickListener {
	final GTimePiker picker;

	MinuteDecrementListener(final GTimePiker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view) {
		final int min = this.picker.getMinute();
		if (min - 1 < 0)
			this.picker.minEdit.setText("00");
		else
			this.picker.minEdit.setText("" + (min - 1));
	}

}
