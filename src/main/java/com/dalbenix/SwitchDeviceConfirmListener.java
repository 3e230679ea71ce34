/*
 * Confirms a switch to another device while modeState is 1. It unchecks every row, checks the
 * tapped one, turns the three feature switches off and sends "switch-set|ip" for the new device.
 * SwitchDeviceHandler lowers modeState again when the reply arrives.
 */
package com.dalbenix;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class SwitchDeviceConfirmListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;
    private final CheckBox checkBox;
    private final String deviceInfo;
    private final String parts[];

    SwitchDeviceConfirmListener(DeviceItemClickListener deviceItemClickListener, CheckBox checkBox, String parts[], String deviceInfo) {
        parent = deviceItemClickListener;
        this.checkBox = checkBox;
        this.parts = parts;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // modeState stays 1 until the reply arrives, so the switch listeners ignore these resets
        // and any further change until then.
        parent.adapter.fragment.modeState = 1;
        for (int j = 0; j < parent.adapter.checkBoxes.size(); j++)
            parent.adapter.checkBoxes.get(j).setChecked(false);

        checkBox.setChecked(true);
        parent.adapter.fragment.manageTimeSwitch.setCheckedImmediately(false);
        parent.adapter.fragment.movieSwitch.setCheckedImmediately(false);
        parent.adapter.fragment.onlineSwitch.setCheckedImmediately(false);
        // parts[1] is the row's IP; for example, row "0#ip#name#pc" sends "switch-set|ip".
        String command = (new StringBuilder("switch-set|")).append(parts[1]).toString();
        SocketClient.send(command, new SwitchDeviceHandler(this, deviceInfo));
    }
}
