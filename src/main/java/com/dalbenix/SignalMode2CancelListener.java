/*
 * Negative-button handler for the mode-2 dialog; its click does nothing, and the dialog closes as
 * AlertDialog buttons do.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode2CancelListener implements DialogInterface.OnClickListener {
    final SignalMode2ClickListener clickListener;

    SignalMode2CancelListener(SignalMode2ClickListener signalMode2ClickListener) {
        super();
        clickListener = signalMode2ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
