/*
 * Positive-button listener for DeviceSwitchListener's no-device dialog. It takes no action, since
 * the switch is already reset right after the dialog is shown.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class NoDeviceDialogListener implements DialogInterface.OnClickListener {
    final DeviceSwitchListener parent;

    NoDeviceDialogListener(DeviceSwitchListener deviceSwitchListener) {
        parent = deviceSwitchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { }
}
