/*
 * Click handler for the DHCP option. If DHCP is checked it unchecks PPPoE, otherwise it checks
 * DHCP, and in both cases it clears and disables the account and password fields, which DHCP saves
 * do not send.
 */
package com.dalbenix;

import android.view.View;

final class NetModeToggleListener implements View.OnClickListener {
    final NetAcountSettingFragment fragment;

    NetModeToggleListener(NetAcountSettingFragment netFragment) {
        fragment = netFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.dhcpCheck.isChecked())
            fragment.pppoeCheck.setChecked(false);
        else
            fragment.dhcpCheck.setChecked(true);
        fragment.accountEdit.setText("");
        fragment.accountEdit.setEnabled(false);
        fragment.passwordEdit.setText("");
        fragment.passwordEdit.setEnabled(false);
    }
}
