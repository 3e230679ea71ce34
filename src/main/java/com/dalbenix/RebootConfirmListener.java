/*
 * Positive-button handler for the reboot confirmation. It shows a non-cancelable progress dialog,
 * takes a first progress step and sends router-reboot over SocketClient, and RebootResultHandler
 * turns the reply into a toast.
 */
package com.dalbenix;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class RebootConfirmListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    RebootConfirmListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // 重启主路由器
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is stored on the fragment, where MainFragment.stepProgress, called below with
        // the same fragment, can reach it.
        fragment.progressDialog = new ProgressDialog(MainFragment.appContext);
        // A non-cancelable horizontal bar with a maximum of 60.
        fragment.progressDialog.setMax(60);
        fragment.progressDialog.setTitle("重启中");
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        fragment.progressDialog.show();
        // modeState is set before the first progress step runs.
        fragment.modeState = 1;
        MainFragment.stepProgress(fragment);
        SocketClient.send("router-reboot", new RebootResultHandler(this));
    }
}
