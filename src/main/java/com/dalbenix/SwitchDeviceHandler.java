package com.dalbenix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SwitchDeviceHandler extends Handler {
    final SwitchDeviceConfirmListener parent;
    private final String deviceInfo;

    SwitchDeviceHandler(SwitchDeviceConfirmListener switchdeviceconfirmlistener, String s) {
        parent = switchdeviceconfirmlistener;
        deviceInfo = s;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            String as[] = ((String) message.obj).split("\\|");
            if (as.length > 1 && as[0].equals("switch-set") && as[1].equals("1")) {
                parent.parent.adapter.fragment.modeState = 0;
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
