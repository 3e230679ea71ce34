/*
 * Raises the picker's hour by one and wraps 23 to 00, writing results without padding, e.g. 8
 * becomes 9.
 */
package com.dalbenix;

import android.view.View;

final class HourIncrementListener implements View.OnClickListener {
	final GTimePiker picker;

	HourIncrementListener(final GTimePiker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(final View view) {
		final int hour = this.picker.getHour();
		if (hour + 1 > 23)
			this.picker.hourEdit.setText("00");
		else
			this.picker.hourEdit.setText("" + (hour + 1));
	}

}
