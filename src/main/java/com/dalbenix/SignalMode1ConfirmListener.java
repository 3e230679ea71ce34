/*
 * Positive-button handler of the mode-1 dialog that sends signal-set|1 over SocketClient. It keeps
 * the click listener so the reply handler can reach the fragment through it.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode1ConfirmListener implements DialogInterface.OnClickListener {
    final SignalMode1ClickListener clickListener;

    SignalMode1ConfirmListener(SignalMode1ClickListener signalMode1ClickListener) {
        super();
        clickListener = signalMode1ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // SignalMode1ResultHandler handles the reply.
        SocketClient.send("signal-set|1", new SignalMode1ResultHandler(this));
    }
}
