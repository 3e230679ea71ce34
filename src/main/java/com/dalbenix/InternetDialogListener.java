/*
 * Positive-button listener for InternetSwitchListener's no-device dialog. It takes no action, so
 * the dialog simply closes.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class InternetDialogListener implements DialogInterface.OnClickListener {
    final InternetSwitchListener parent;

    InternetDialogListener(InternetSwitchListener internetSwitchListener) {
        parent = internetSwitchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { }
}
