package com.dalbenix;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class SwitchDeviceCancelListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;
    private final CheckBox checkBox;

    SwitchDeviceCancelListener(DeviceItemClickListener deviceitemclicklistener, CheckBox checkbox) {
        parent = deviceitemclicklistener;
        checkBox = checkbox;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        checkBox.setChecked(false);
    }
}
