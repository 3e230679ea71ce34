/*
 * Turns the online switch into an "internet-manage" command for the selected device, reported by
 * InternetSwitchHandler. Checked sends flag 1 and unchecked sends flag 0, each followed by the
 * device's IP. With no device selected it shows a dialog and forces the switch back off.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.widget.CompoundButton;

final class InternetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainFragment fragment;

    InternetSwitchListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // There is no tap flag here, so any change made while modeState is not 1 sends a command,
        // including changes set from code.
        if (fragment.modeState != 1) {
            if (fragment.selectedDevice == null) {
                (new AlertDialog.Builder(fragment.getActivity()))
                        .setTitle("\u63D0\u793A")
                        .setMessage("\u60A8\u6CA1\u6709\u9009\u62E9\u8BBE\u5907\uFF01")
                        .setPositiveButton("\u786E\u5B9A", new InternetDialogListener(this))
                        .show();
                // modeState is 1 only for the duration of the reset, so the change that the reset
                // fires is skipped rather than sent.
                fragment.modeState = 1;
                fragment.onlineSwitch.setCheckedImmediately(false);
                fragment.modeState = 0;
            } else {
                String command;
                // For example, checked with selectedDevice "1#ip#name#mobile" sends
                // "internet-manage|1|ip". The fallbacks ending in an empty IP are not reached,
                // because selectedDevice is non-null here.
                if (fragment.onlineSwitch.isChecked()) {
                    if (fragment.selectedDevice != null)
                        command = (new StringBuilder("internet-manage|1|"))
                                .append(fragment.selectedDevice.split("#")[1]).toString();
                    else
                        command = "internet-manage|1|";
                } else
                if (fragment.selectedDevice != null)
                    command = (new StringBuilder("internet-manage|0|"))
                            .append(fragment.selectedDevice.split("#")[1]).toString();
                else
                    command = "internet-manage|0|";
                SocketClient.send(command, new InternetSwitchHandler(this));
            }
        }
    }
}
