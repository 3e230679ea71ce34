/*
 * Dialog button handler whose click does nothing; it only keeps the MainFragment it was created
 * with.
 */
package com.dalbenix;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    DialogCancelListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
