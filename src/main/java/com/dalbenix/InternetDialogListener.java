package com.dalbenix;

import android.content.DialogInterface;

final class InternetDialogListener implements DialogInterface.OnClickListener {
    final InternetSwitchListener parent;

    InternetDialogListener(InternetSwitchListener internetswitchlistener) {
        parent = internetswitchlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) { }
}
