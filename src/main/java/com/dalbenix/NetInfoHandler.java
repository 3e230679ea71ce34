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
                String as[] = ((String) message.obj).split("\\|");
                if (as.length < 5)
                    break;
                if (as[1].equals("1")) {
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
                if (!as[2].equals("0"))
                    fragment.accountEdit.setText(as[2]);
                if (!as[3].equals("0"))
                    fragment.passwordEdit.setText(as[3]);
                if (!as[4].equals("0"))
                    fragment.wifiPasswordEdit.setText(as[4]);
                break;
        }
    }
}
