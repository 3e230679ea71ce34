package com.dalbenix;

// 每秒一次，未暂停时唤醒 positionSender
final class TickThread extends Thread {
	final MainActivity activity;

	TickThread(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Exits once destroyed is true, which is checked only between one-second sleeps.
		while (!this.activity.destroyed) {
			try {
				sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			synchronized (this.activity.positionSender) {
				if (!this.activity.paused) {
					this.activity.positionSender.ready = true;
					this.activity.positionSender.notifyAll();
				}
			}
			// Set again on every tick, so the next tick wakes positionSender only if paused is
			// cleared in between.
			this.activity.paused = true;
		}
	}

}
