/*
 * Dialog button listener tied to MainFragment that takes no action; the dialog simply closes.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class MainDialogListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    MainDialogListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { }
}
