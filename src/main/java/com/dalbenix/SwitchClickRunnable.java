package com.dalbenix;

final class SwitchClickRunnable implements Runnable {
    final SwitchButton button;

    private SwitchClickRunnable(SwitchButton switchbutton) {
        button = switchbutton;
    }

    SwitchClickRunnable(SwitchButton switchbutton, byte byte0) {
        this(switchbutton);
    }

    @Override
    public final void run() {
        button.performClick();
    }
}
