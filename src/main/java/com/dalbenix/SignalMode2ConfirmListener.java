/*
 * Positive-button handler of the mode-2 dialog that sends signal-set|2 over SocketClient. It keeps
 * the click listener so the reply handler can reach the fragment through it.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class SignalMode2ConfirmListener implements DialogInterface.OnClickListener {
    final SignalMode2ClickListener clickListener;

    SignalMode2ConfirmListener(SignalMode2ClickListener signalMode2ClickListener) {
        super();
        clickListener = signalMode2ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // SignalMode2ResultHandler handles the reply.
        SocketClient.send("signal-set|2", new SignalMode2ResultHandler(this));
    }
}
