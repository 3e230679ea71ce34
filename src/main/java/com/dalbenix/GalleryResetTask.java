package com.dalbenix;

import java.util.TimerTask;

final class GalleryResetTask extends TimerTask {
	final GuideGallery gallery;

	GalleryResetTask(final GuideGallery gallery) {
		super();
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		// Clears paused so TickThread may wake positionSender again; the task runs once.
		this.gallery.activity.paused = false;
		this.cancel();
	}

}
