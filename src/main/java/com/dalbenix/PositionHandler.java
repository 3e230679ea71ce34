package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class PositionHandler extends Handler {
	final MainActivity activity;

	PositionHandler(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			// Applies the "pos" sent by PositionSenderTask on this handler's own thread, not the
			// timer thread.
			this.activity.gallery.setSelection(message.getData().getInt("pos"));
			this.activity.setSelectedPoint(message.getData().getInt("pos"));
			break;
		}
	}

}
