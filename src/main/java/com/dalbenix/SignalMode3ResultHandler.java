/*
 * Turns the reply to signal-set|3 into UI state on the MainFragment, reached through the confirm
 * and click listeners. A reply with what equal to 1 and the fields signal-set and 1 records mode
 * 3, switches highIcon on and the other two icons off, and updates the label. Any other reply with
 * what equal to 1 shows a failure toast.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class SignalMode3ResultHandler extends Handler {
    final SignalMode3ConfirmListener confirmListener;

    SignalMode3ResultHandler(SignalMode3ConfirmListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other what are ignored, without a toast.
        if (msg.what == 1) {
            String[] vals = ((String) msg.obj).split("\\|");
            // The second field is the result flag, not the mode number, so signal-set|1 succeeds
            // and signal-set|0 fails.
            if (vals.length > 1 && vals[0].equals("signal-set") && vals[1].equals("1")) {
                // Storing "3" makes SignalMode3ClickListener skip its dialog on the next click.
                confirmListener.clickListener.fragment.signalMode = "3";
                confirmListener.clickListener.fragment.littleIcon.setImageResource(R.drawable.little_off);
                confirmListener.clickListener.fragment.highIcon.setImageResource(R.drawable.big_on);
                confirmListener.clickListener.fragment.middleIcon.setImageResource(R.drawable.middle_off);
                confirmListener.clickListener.fragment.modeText.setText("路由器信号强弱(穿墙模式)");
                confirmListener.clickListener.fragment.showToast("设置信号模式成功");
                return;
            }
            confirmListener.clickListener.fragment.showToast("设置信号模式失败");
        }
    }
}
