/*
 * Sends a heart-throb request over SocketClient, with HeartbeatHandler taking the reply, then has
 * the activity check the network.
 */
package com.dalbenix;

// 发送心跳请求
final class HeartbeatStarter implements Runnable {
	final MainActivity activity;

	HeartbeatStarter(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SocketClient.send("heart-throb", new HeartbeatHandler(this));
		this.activity.checkNetwork();
	}

}
