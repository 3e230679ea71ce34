/*
 * Holds the split reply fields and, when run, sets MainFragment's start time picker from them. If
 * the picker is null, it does nothing.
 */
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
            // parts needs at least two entries, because this index is read outside the try.
            // "07:30" gives minute 30 and hour 7. Text without a colon, or with a non-number,
            // throws inside the try and sets 0:0.
            String[] hourMinute = parts[1].split(":");
            try {
                fragment.startTimePicker.setMinute(Integer.valueOf(hourMinute[1].trim()));
                fragment.startTimePicker.setHour(Integer.valueOf(hourMinute[0].trim()));
            } catch (Exception e) {
                fragment.startTimePicker.setMinute(0);
                fragment.startTimePicker.setHour(0);
            }
        }
    }
}
