/*
 * Posts each runnable as a what-1000 message, delayed by 16 ms, to one static RunnableHandler
 * created when the class loads.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

public final class UiPoster {
	private static final Handler handler;

	static {
		handler = new RunnableHandler();
	}

	// 延迟16毫秒后交给处理器执行
	public static void post(final Runnable runnable) {
		final Message message = new Message();
		message.what = 1000;
		message.obj = runnable;
		handler.sendMessageDelayed(message, 16L);
	}
}
