/*
 * Reports the reply to the command that WideSaveClickListener sends. A reply beginning with
 * "video-set|1" shows one long toast and pops back to the previous screen. Any other reply, or a
 * what 0 failure, shows another toast and keeps the screen open for another try.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class WideSaveHandler extends Handler {
    final WideSaveClickListener parent;

    WideSaveHandler(WideSaveClickListener wideSaveClickListener) {
        parent = wideSaveClickListener;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            String fields[] = ((String) message.obj).split("\\|");
            if (fields.length > 1 && fields[0].equals("video-set") && fields[1].equals("1")) {
                Toast.makeText(parent.fragment.getActivity(), "\u5F00\u542F\u4E0A\u7F51\u52A0\u901F\u6210\u529F", Toast.LENGTH_LONG).show();
                parent.fragment.getFragmentManager().popBackStack();
            } else {
                Toast.makeText(parent.fragment.getActivity(), "\u5F00\u542F\u4E0A\u7F51\u52A0\u901F\u5931\u8D25", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(parent.fragment.getActivity(), "\u5F00\u542F\u4E0A\u7F51\u52A0\u901F\u5931\u8D25", Toast.LENGTH_LONG).show();
        }
    }
}
