package com.dalbenix;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		SocketClient.close();
		this.activity.finish();
		// Drops refreshRunnable posts still pending on this handler, so none of them runs after
		// finish(). With a gateway of 0 nothing was posted and handler is still null.
		if (this.activity.handler != null) {
			this.activity.handler.removeCallbacks(this.activity.refreshRunnable);
		}
	}
}
