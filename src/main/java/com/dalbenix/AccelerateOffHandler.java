/*
 * Reports the outcome of the command that DeviceSwitchListener sends when the movie switch is
 * turned off. One toast is shown through the owning fragment when the reply confirms it, and
 * another in every other case.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class AccelerateOffHandler extends Handler {
    final DeviceSwitchListener parent;

    AccelerateOffHandler(DeviceSwitchListener deviceSwitchListener) {
        parent = deviceSwitchListener;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // SendTask sends what 1 only with a non-empty reply. That reply must begin with
        // "video-set|1" to count as success: "video-set|1|x" passes, while "video-set|0" or a
        // one-field reply falls through to the other toast.
        if (message.what == 1) {
            String fields[] = ((String) message.obj).split("\\|");
            if (fields.length > 1 && fields[0].equals("video-set") && fields[1].equals("1"))
                parent.fragment.showToast("\u5173\u95ED\u4E0A\u7F51\u52A0\u901F\u6210\u529F");
            else
                parent.fragment.showToast("\u5173\u95ED\u4E0A\u7F51\u52A0\u901F\u5931\u8D25");
        } else {
            parent.fragment.showToast("\u5173\u95ED\u4E0A\u7F51\u52A0\u901F\u5931\u8D25");
        }
    }
}
