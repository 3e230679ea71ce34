/*
 * Reports the reply to a "net-set" command. A reply beginning with "net-set|1" shows one long
 * toast and pops the settings screen off the back stack. Any other reply, or a what 0 failure,
 * shows another toast and keeps the screen open for another try.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NetSaveHandler extends Handler {
    final NetSaveClickListener parent;

    NetSaveHandler(NetSaveClickListener netSaveClickListener) {
        parent = netSaveClickListener;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            String fields[] = ((String) message.obj).split("\\|");
            if (fields.length > 1 && fields[0].equals("net-set") && fields[1].equals("1")) {
                Toast.makeText(parent.fragment.getActivity(), "\u8BBE\u7F6E\u6210\u529F", Toast.LENGTH_LONG).show();
                parent.fragment.getFragmentManager().popBackStack();
            } else {
                Toast.makeText(parent.fragment.getActivity(), "\u8BBE\u7F6E\u5931\u8D25", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(parent.fragment.getActivity(), "\u8BBE\u7F6E\u5931\u8D25", Toast.LENGTH_LONG).show();
        }
    }
}
