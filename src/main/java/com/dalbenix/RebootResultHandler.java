/*
 * Turns the reply to router-reboot into a toast on the MainFragment. Success needs what equal to 1
 * and the fields router-reboot and 1. Any other reply, such as router-reboot|0 or a different
 * what, shows the failure toast.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class RebootResultHandler extends Handler {
    final RebootConfirmListener confirmListener;

    RebootResultHandler(RebootConfirmListener rebootConfirmListener) {
        super();
        confirmListener = rebootConfirmListener;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            String[] data = ((String) msg.obj).split("\\|");
            if (data.length > 1 && data[0].equals("router-reboot") && data[1].equals("1")) {
                confirmListener.fragment.showToast("正在重启设备");
                return;
            }
            confirmListener.fragment.showToast("重启设备失败");
            return;
        }
        confirmListener.fragment.showToast("重启设备失败");
    }
}
