package com.dalbenix;

// 每秒一次，未暂停时唤醒 heartbeatTask
final class TickThread extends Thread {
	final MainActivity activity;

	TickThread(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Exits once pending is true, which is checked only between one-second sleeps.
		while (!this.activity.pending) {
			try {
				sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			synchronized (this.activity.heartbeatTask) {
				if (!this.activity.paused) {
					this.activity.heartbeatTask.ready = true;
					this.activity.heartbeatTask.notifyAll();
				}
			}
			// Set again on every tick, so the next tick wakes heartbeatTask only if paused is
			// cleared in between.
			this.activity.paused = true;
		}
	}

}
