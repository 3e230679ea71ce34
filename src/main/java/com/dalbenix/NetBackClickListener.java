/*
 * Back button of the account settings screen. It disables itself before popping the back stack, so
 * a second quick tap does not pop again.
 */
package com.dalbenix;

import android.view.View;

final class NetBackClickListener implements View.OnClickListener {
    final NetAcountSettingFragment fragment;

    NetBackClickListener(NetAcountSettingFragment netFragment) {
        fragment = netFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.cancelButton.setEnabled(false);
        fragment.getFragmentManager().popBackStack();
    }
}
