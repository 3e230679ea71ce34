package com.dalbenix;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class SwitchDeviceConfirmListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;
    private final CheckBox checkBox;
    private final String deviceInfo;
    private final String parts[];

    SwitchDeviceConfirmListener(DeviceItemClickListener deviceitemclicklistener, CheckBox checkbox, String as[], String s) {
        parent = deviceitemclicklistener;
        checkBox = checkbox;
        parts = as;
        deviceInfo = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        parent.adapter.fragment.modeState = 1;
        for (int j = 0; j < parent.adapter.checkBoxes.size(); j++)
            parent.adapter.checkBoxes.get(j).setChecked(false);

        checkBox.setChecked(true);
        parent.adapter.fragment.manageTimeSwitch.setCheckedImmediately(false);
        parent.adapter.fragment.movieSwitch.setCheckedImmediately(false);
        parent.adapter.fragment.onlineSwitch.setCheckedImmediately(false);
        String s = (new StringBuilder("switch-set|")).append(parts[1]).toString();
        SocketClient.send(s, new SwitchDeviceHandler(this, deviceInfo));
    }
}
