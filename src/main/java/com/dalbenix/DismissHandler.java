/*
 * Closes the fragment's loading dialog, swallowing any error from dismiss. It then passes the
 * reply text to updateStatus when what is 1, and null for a failure message.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
    final MainFragment fragment;

    DismissHandler(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (fragment.loadingDialog != null)
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception exception) { }
        if (message.what == 1) {
            fragment.updateStatus((String) message.obj);
        } else {
            fragment.updateStatus(null);
        }
        super.handleMessage(message);
    }
}
