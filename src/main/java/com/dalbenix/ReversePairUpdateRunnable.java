package com.dalbenix;

final class ReversePairUpdateRunnable implements Runnable {
    final MainFragment fragment;
    private final String[] parts;

    ReversePairUpdateRunnable(MainFragment fragment, String[] dataStrs) {
        super();
        this.fragment = fragment;
        parts = dataStrs;
    }

    // fills the start picker from the second reply field ("hour:minute"), falling back to 0:0
    @Override
    public final void run() {
        if (fragment.startTimePicker != null) {
            // parts needs at least two entries, since this read sits outside the try. "7:30" sets
            // the minute to 30 and the hour to 7. "8" has no minute, so it falls back to 0:0.
            String dataStr = parts[1];
            String regEx = ":";
            String[] dataStr1 = dataStr.split(regEx);
            try {
                fragment.startTimePicker.setMinute(Integer.valueOf(dataStr1[1].trim()));
                fragment.startTimePicker.setHour(Integer.valueOf(dataStr1[0].trim()));
            } catch (Exception e) {
                fragment.startTimePicker.setMinute(Integer.valueOf(0));
                fragment.startTimePicker.setHour(Integer.valueOf(0));
            }
        }
    }
}
