/*
 * Negative-button handler for the mode-3 dialog; its click does nothing, and the dialog closes as
 * AlertDialog buttons do.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode3CancelListener implements DialogInterface.OnClickListener {
    final SignalMode3ClickListener clickListener;

    SignalMode3CancelListener(SignalMode3ClickListener signalMode3ClickListener) {
        super();
        clickListener = signalMode3ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
