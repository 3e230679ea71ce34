/*
 * Dialog button handler that closes the dialog whose button was clicked, by calling dismiss on
 * that dialog.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    DialogDismissListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
