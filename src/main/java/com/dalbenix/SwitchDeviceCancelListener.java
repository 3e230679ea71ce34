/*
 * Negative button of the switch-device dialog. It unchecks the tapped box, undoing the toggle the
 * tap made, and leaves the current selection and the other rows unchanged.
 */
package com.dalbenix;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class SwitchDeviceCancelListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;
    private final CheckBox checkBox;

    SwitchDeviceCancelListener(DeviceItemClickListener deviceItemClickListener, CheckBox checkBox) {
        parent = deviceItemClickListener;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        checkBox.setChecked(false);
    }
}
