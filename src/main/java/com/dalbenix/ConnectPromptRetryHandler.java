/*
 * Works like ConnectPromptHandler: any message, whatever its what code, makes MainActivity show
 * the alert asking the user to connect to the router.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class ConnectPromptRetryHandler extends Handler {
	final MainActivity activity;

	ConnectPromptRetryHandler(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		this.activity
				.showAlert("请连接上示例无线路由器，如果已经连接上示例路由器，请确保路由器工作在路由模式！");
	}
}
