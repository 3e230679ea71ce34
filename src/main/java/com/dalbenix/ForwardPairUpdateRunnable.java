package com.dalbenix;

import android.util.Log;

final class ForwardPairUpdateRunnable implements Runnable {
    final MainFragment fragment;
    private final String[] parts;

    ForwardPairUpdateRunnable(MainFragment fragment, String[] dataStrs) {
        super();
        this.fragment = fragment;
        parts = dataStrs;
    }

    // fills the end picker from the third reply field ("hour:minute"), falling back to 0:0
    @Override
    public final void run() {
        if (fragment.endTimePicker != null) {
            // parts needs at least three entries. "22:05" sets the hour to 22 and the minute to 5.
            String[] hourMinute = parts[2].split(":");
            try {
                Log.d("bbbbbbbbbb", hourMinute[0]);
                Log.d("bbbbbbbbbb", hourMinute[1]);
                fragment.endTimePicker.setHour(Integer.valueOf(hourMinute[0].trim()));
                fragment.endTimePicker.setMinute(Integer.valueOf(hourMinute[1].trim()));
            } catch (Exception e) {
                fragment.endTimePicker.setHour(0);
                fragment.endTimePicker.setMinute(0);
            }
        }
    }
}
