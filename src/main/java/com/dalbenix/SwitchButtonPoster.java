package com.dalbenix;

final class SwitchButtonPoster implements Runnable {
	final SwitchButton button;

	private SwitchButtonPoster(final SwitchButton button) {
		this.button = button;
	}

	SwitchButtonPoster(final SwitchButton button, final byte marker) {
		this(button);
	}

	@Override
	public final void run() {
		// Re-posts itself after each step, so steps repeat about every 16 ms until animating is
		// cleared.
		if (this.button.animating) {
			SwitchButton.access$1100(this.button);
			UiPoster.post(this);
		}
	}

}
