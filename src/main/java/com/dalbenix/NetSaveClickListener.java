/*
 * Validates the account settings form and sends a "net-set" command whose reply NetSaveHandler
 * reports. PPPoE mode sends "net-set|1|account|password|wifi" and requires both account and
 * password. DHCP mode sends "net-set|2|0|0|wifi", with 0 standing in for the absent credentials.
 */
package com.dalbenix;

import android.view.View;
import android.widget.Toast;

final class NetSaveClickListener implements View.OnClickListener {
    final NetAcountSettingFragment fragment;

    NetSaveClickListener(NetAcountSettingFragment netFragment) {
        fragment = netFragment;
    }

    @Override
    public final void onClick(View view) {
        // An empty Wi-Fi password is allowed, but a non-empty trimmed one must be 8 to 63
        // characters. For example, 7 or 64 characters is rejected before anything is sent.
        if (fragment.wifiPasswordEdit.getText().toString().trim().length() > 0 &&
                (fragment.wifiPasswordEdit.getText().toString().trim().length() > 63 ||
                        fragment.wifiPasswordEdit.getText().toString().trim().length() < 8)) {
            Toast.makeText(fragment.getActivity(), "\u65E0\u7EBF\u5BC6\u7801\u5FC5\u987B\u662F8\u523063\u4F4D", 1000)
                    .show();
            return;
        }
        String command;
        if (fragment.pppoeCheck.isChecked()) {
            String account = fragment.accountEdit.getText().toString();
            String password = fragment.passwordEdit.getText().toString();
            // These values are checked before trimming. The account is trimmed when the command is
            // built; the password is not.
            if (account.equals("") || password.equals("")) {
                Toast.makeText(fragment.getActivity(), "\u8D26\u53F7\u6216\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A", 1000)
                        .show();
                return;
            }
            command = (new StringBuilder("net-set|1|"))
                    .append(account.trim()).append("|").append(password).append("|")
                    .append(fragment.wifiPasswordEdit.getText().toString().trim())
                    .toString();
        } else {
            command = (new StringBuilder("net-set|2|0|0|"))
                    .append(fragment.wifiPasswordEdit.getText().toString().trim()).toString();
        }
        SocketClient.send(command, new NetSaveHandler(this));
    }
}
