/*
 * Applies a checked state, captured at construction, to a SwitchButton when run.
 */
package com.dalbenix;

final class SwitchCheckRunnable implements Runnable {
    final SwitchButton button;
    private final boolean checked;

    SwitchCheckRunnable(SwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public final void run() {
        button.setChecked(checked);
    }
}
