/*
 * Positive-button handler of the mode-3 dialog that sends signal-set|3 over SocketClient. It keeps
 * the click listener so the reply handler can reach the fragment through it.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode3ConfirmListener implements DialogInterface.OnClickListener {
    final SignalMode3ClickListener clickListener;

    SignalMode3ConfirmListener(SignalMode3ClickListener signalMode3ClickListener) {
        super();
        clickListener = signalMode3ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // SignalMode3ResultHandler handles the reply.
        SocketClient.send("signal-set|3", new SignalMode3ResultHandler(this));
    }
}
