/*
 * Handles the reply to "switch-set". In every case it sets modeState back to 0 so the switch
 * listeners respond again. Only a reply beginning with "switch-set|1" also stores the row string
 * as selectedDevice. One short toast marks success and another marks failure.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SwitchDeviceHandler extends Handler {
    final SwitchDeviceConfirmListener parent;
    private final String deviceInfo;

    SwitchDeviceHandler(SwitchDeviceConfirmListener switchDeviceConfirmListener, String deviceInfo) {
        parent = switchDeviceConfirmListener;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            String fields[] = ((String) message.obj).split("\\|");
            if (fields.length > 1 && fields[0].equals("switch-set") && fields[1].equals("1")) {
                parent.parent.adapter.fragment.modeState = 0;
                // deviceInfo is the whole row string, so later code splits it on "#" and takes
                // index 1 to get the IP.
                parent.parent.adapter.fragment.selectedDevice = deviceInfo;
                Toast.makeText(MainFragment.appContext, "\u5207\u6362\u8BBE\u5907\u6210\u529F", Toast.LENGTH_SHORT).show();
            } else {
                parent.parent.adapter.fragment.modeState = 0;
                Toast.makeText(MainFragment.appContext, "\u5207\u6362\u8BBE\u5907\u5931\u8D25", Toast.LENGTH_SHORT).show();
            }
        } else {
            parent.parent.adapter.fragment.modeState = 0;
            Toast.makeText(MainFragment.appContext, "\u5207\u6362\u8BBE\u5907\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }
}
