/*
 * Turns the reply to signal-set|1 into UI state on the MainFragment, reached through the confirm
 * and click listeners. A reply with what equal to 1 and the fields signal-set and 1 records mode
 * 1, updates the label and switches littleIcon on and the other two icons off. Any other reply
 * with what equal to 1 shows a failure toast.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class SignalMode1ResultHandler extends Handler {
    final SignalMode1ConfirmListener confirmListener;

    SignalMode1ResultHandler(SignalMode1ConfirmListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other what are ignored, without a toast.
        if (msg.what == 1) {
            String[] vals = ((String) msg.obj).split("\\|");
            // The second field is the result flag, so signal-set|0 or a bare signal-set fails.
            if (vals.length > 1 && vals[0].equals("signal-set") && vals[1].equals("1")) {
                // Storing "1" makes SignalMode1ClickListener skip its dialog on the next click.
                confirmListener.clickListener.fragment.signalMode = "1";
                confirmListener.clickListener.fragment.modeText.setText("路由器信号强弱(绿色模式)");
                confirmListener.clickListener.fragment.littleIcon.setImageResource(R.drawable.little_on);
                confirmListener.clickListener.fragment.highIcon.setImageResource(R.drawable.big_off);
                confirmListener.clickListener.fragment.middleIcon.setImageResource(R.drawable.middle_off);
                confirmListener.clickListener.fragment.showToast("设置信号模式成功");
                return;
            }
            confirmListener.clickListener.fragment.showToast("设置信号模式失败");
        }
    }
}
