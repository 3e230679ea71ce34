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
        SignalMode2ResultHandler handler = new SignalMode2ResultHandler(this);
        // Sends the command "signal-set|2". SignalMode2ResultHandler handles the reply.
        String cmd = "signal-set" + "|" + "2";
        String str = MainFragment.gatewayIp;
        SocketClient.send(cmd, handler);
    }
}
