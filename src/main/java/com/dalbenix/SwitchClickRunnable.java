/*
 * Performs a click on the given SwitchButton when run, as a user tap would.
 */
package com.dalbenix;

final class SwitchClickRunnable implements Runnable {
    final SwitchButton button;

    SwitchClickRunnable(SwitchButton switchButton) {
        button = switchButton;
    }

    @Override
    public final void run() {
        button.performClick();
    }
}
