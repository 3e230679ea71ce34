package com.dalbenix;

final class SwitchCheckRunnable implements Runnable {
    final SwitchButton button;
    private final boolean checked;

    SwitchCheckRunnable(SwitchButton switchbutton, boolean flag) {
        button = switchbutton;
        checked = flag;
    }

    @Override
    public final void run() {
        button.setChecked(checked);
    }
}
