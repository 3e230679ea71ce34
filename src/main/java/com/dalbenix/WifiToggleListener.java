/*
 * Click handler for the PPPoE option. If PPPoE is checked it unchecks DHCP, otherwise it checks
 * PPPoE, and then it enables the account and password fields without clearing what they hold.
 */
package com.dalbenix;

import android.view.View;

final class WifiToggleListener implements View.OnClickListener {
    final NetAcountSettingFragment fragment;

    WifiToggleListener(NetAcountSettingFragment netFragment) {
        fragment = netFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.pppoeCheck.isChecked())
            fragment.dhcpCheck.setChecked(false);
        else
            fragment.pppoeCheck.setChecked(true);
        fragment.accountEdit.setEnabled(true);
        fragment.passwordEdit.setEnabled(true);
    }
}
