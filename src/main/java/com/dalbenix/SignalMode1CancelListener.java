/*
 * Negative-button handler for the mode-1 dialog; its click does nothing, and the dialog closes as
 * AlertDialog buttons do.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode1CancelListener implements DialogInterface.OnClickListener {
    final SignalMode1ClickListener clickListener;

    SignalMode1CancelListener(SignalMode1ClickListener signalMode1ClickListener) {
        super();
        clickListener = signalMode1ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
