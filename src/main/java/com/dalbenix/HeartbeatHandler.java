/*
 * Handles the heartbeat reply: what code 1 passes msg.obj as a status string to the main fragment,
 * and any other code clears the status with null.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class HeartbeatHandler extends Handler {
	final HeartbeatStarter parent;

	HeartbeatHandler(final HeartbeatStarter parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 1)
			this.parent.activity.mainFragment.updateStatus((String) msg.obj);
		else
			this.parent.activity.mainFragment.updateStatus(null);
		super.handleMessage(msg);
	}
}
