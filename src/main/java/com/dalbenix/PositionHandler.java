package com.dalbenix;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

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
			// The dots stand for the items, so the position wraps onto them.
			this.activity.setSelectedPoint(GalleryAdapter.items == null ? message.getData().getInt("pos")
					: message.getData().getInt("pos") % GalleryAdapter.items.size());
			break;
		case 2:
			// The image items read by GalleryItemsTask.
			this.activity.showGalleryItems((ArrayList<GalleryItem>) message.obj);
			break;
		}
	}

}
