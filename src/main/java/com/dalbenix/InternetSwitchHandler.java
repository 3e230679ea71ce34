/*
 * Shows the result of an "internet-manage" command sent by InternetSwitchListener. A reply
 * beginning with "internet-manage|1" counts as success, and the toast it shows depends on the
 * online switch's state. Any other reply, or a what 0 failure, shows the same error toast.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class InternetSwitchHandler extends Handler {
    final InternetSwitchListener parent;

    InternetSwitchHandler(InternetSwitchListener internetSwitchListener) {
        parent = internetSwitchListener;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            String fields[] = ((String) message.obj).split("\\|");
            if (fields.length > 1 && fields[0].equals("internet-manage") && fields[1].equals("1")) {
                // The switch is read when the reply arrives, not when the command was sent, so
                // toggling it in between selects the other message.
                if (parent.fragment.onlineSwitch.isChecked())
                    parent.fragment.showToast("\u7981\u6B62\u8BBE\u5907\u4E0A\u7F51\u6210\u529F");
                else
                    parent.fragment.showToast("\u5F00\u542F\u8BBE\u5907\u4E0A\u7F51\u6210\u529F");
            } else {
                parent.fragment.showToast("\u64CD\u4F5C\u4E0A\u7F51\u5F00\u5173\u5931\u8D25,\u8BF7\u91CD\u8BD5");
            }
        } else {
            parent.fragment.showToast("\u64CD\u4F5C\u4E0A\u7F51\u5F00\u5173\u5931\u8D25,\u8BF7\u91CD\u8BD5");
        }
    }
}
