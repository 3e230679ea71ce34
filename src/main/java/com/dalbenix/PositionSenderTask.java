/*
 * Timer task that waits until ready is set, then asks the UI handler to select the gallery item
 * after the current one.
 */
package com.dalbenix;

import android.os.Bundle;
import android.os.Message;

import java.util.TimerTask;

final class PositionSenderTask extends TimerTask {
	final MainActivity activity;
	public volatile boolean ready;

	PositionSenderTask(final MainActivity activity) {
		super();
		this.ready = true;
		this.activity = activity;
	}

	@Override
	public final void run() {
		synchronized (this) {
			// Waits on this object's monitor until ready is true, which TickThread sets before
			// calling notifyAll.
			while (!this.ready)
				try {
					Thread.sleep(100L);
					this.wait();
				} catch (InterruptedException ex) {
					Thread.interrupted();
				}
		}

		try {
			// The next position, e.g. selected item 4 gives 5, sent as pos with what code 1.
			this.activity.counter = this.activity.gallery
					.getSelectedItemPosition() + 1;
			System.out.println(this.activity.counter + "");
			final Message message = new Message();
			final Bundle bundle = new Bundle();
			bundle.putInt("pos", this.activity.counter);
			message.setData(bundle);
			message.what = 1;
			this.activity.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
