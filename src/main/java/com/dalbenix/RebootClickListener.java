/*
 * Asks for confirmation before a router reboot by opening MainFragment's confirm dialog with the
 * reboot prompt.
 */
package com.dalbenix;

import android.view.View;

/**
 * 重启点击事件.
 */

final class RebootClickListener implements View.OnClickListener {
    final MainFragment fragment;

    RebootClickListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showConfirmDialog("确定重启？");
    }
}
