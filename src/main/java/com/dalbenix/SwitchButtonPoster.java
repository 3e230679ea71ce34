/*
 * Steps the button's animation and re-posts itself through UiPoster until animating becomes false.
 */
package com.dalbenix;

final class SwitchButtonPoster implements Runnable {
	final SwitchButton button;

	SwitchButtonPoster(final SwitchButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		if (this.button.animating) {
			SwitchButton.stepAnimation(this.button);
			UiPoster.post(this);
		}
	}

}
