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
        SignalMode1ResultHandler handler = new SignalMode1ResultHandler(this);
        // Sends the command "signal-set|1". SignalMode1ResultHandler handles the reply.
        String sendCmd = "signal-set" + "|" + "1";
        String str = MainFragment.gatewayIp;
        SocketClient.send(sendCmd, handler);
    }
}
