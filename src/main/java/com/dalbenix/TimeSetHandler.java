package com.dalbenix;

import android.os.Handler;
import android.os.Message;

/**
 * 同步时间结果处理
 */
final class TimeSetHandler extends Handler {
    final MainFragment fragment;
    private final String message;

    TimeSetHandler(MainFragment mainFragment, String message) {
        super();
        fragment = mainFragment;
        this.message = message;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what == 1 carries a reply of the form "name|result". Success needs "time-set" and
        // "1", and then message itself is shown as the toast.
        if (msg.what == 1) {
            String[] data = ((String) msg.obj).split("\\|");
            if (data.length > 1 && data[0].equals("time-set") && data[1].equals("1")) {
                fragment.showToast(message);
            } else {
                fragment.showToast("设置上网时间失败");
            }
        } else {
            fragment.showToast("设置上网时间失败");
        }
    }
}
