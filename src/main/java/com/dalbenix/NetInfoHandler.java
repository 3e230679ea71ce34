/*
 * Fills the account settings form from a reply of at least five "|"-separated fields. Field 1
 * picks PPPoE for "1" and DHCP otherwise, and fields 2 to 4 hold the account, password and Wi-Fi
 * password. Messages other than what 1, and shorter replies, leave the form unchanged.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class NetInfoHandler extends Handler {
    final NetAcountSettingFragment fragment;

    NetInfoHandler(NetAcountSettingFragment netFragment) {
        fragment = netFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 1:
                String fields[] = ((String) message.obj).split("\\|");
                if (fields.length < 5)
                    break;
                if (fields[1].equals("1")) {
                    fragment.pppoeCheck.setChecked(true);
                    fragment.accountEdit.setEnabled(true);
                    fragment.passwordEdit.setEnabled(true);
                } else {
                    fragment.dhcpCheck.setChecked(true);
                    fragment.accountEdit.setText("");
                    fragment.accountEdit.setEnabled(false);
                    fragment.passwordEdit.setText("");
                    fragment.passwordEdit.setEnabled(false);
                }
                // A literal "0" marks an absent value and leaves the text as it is. For example,
                // "x|2|0|0|abcdefgh" selects DHCP, clears both account fields and sets only the
                // Wi-Fi password.
                if (!fields[2].equals("0"))
                    fragment.accountEdit.setText(fields[2]);
                if (!fields[3].equals("0"))
                    fragment.passwordEdit.setText(fields[3]);
                if (!fields[4].equals("0"))
                    fragment.wifiPasswordEdit.setText(fields[4]);
                break;
        }
    }
}
