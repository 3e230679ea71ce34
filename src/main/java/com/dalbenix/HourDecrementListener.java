/*
 * Lowers the picker's hour by one and stops at 00 instead of wrapping, e.g. 5 becomes 4 and 0
 * stays 00.
 */
package com.dalbenix;

import android.view.View;

final class HourDecrementListener implements View.OnClickListener {
	final GTimePiker picker;

	HourDecrementListener(final GTimePiker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view) {
		final int hour = this.picker.getHour();
		if (hour - 1 < 0)
			this.picker.hourEdit.setText("00");
		else
			this.picker.hourEdit.setText("" + (hour - 1));
	}

}
