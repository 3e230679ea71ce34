/*
 * Shows MainActivity's alert on every message it receives, whatever its what code, asking the user
 * to connect to the wireless router.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class ConnectPromptHandler extends Handler {
	final MainActivity activity;

	ConnectPromptHandler(final MainActivity activity) {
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
