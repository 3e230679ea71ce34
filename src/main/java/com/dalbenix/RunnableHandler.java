/*
 * Runs the Runnable carried by a message with what 1000 on the main looper and ignores every other
 * message.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// 在主线程执行 UiPoster 投递的 Runnable
final class RunnableHandler extends Handler {

	RunnableHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 1000) {
			((Runnable) msg.obj).run();
		}
	}
}
