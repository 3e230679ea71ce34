/*
 * Acts on the movie switch only after a tap has set movieClicked, and only while modeState is not
 * 1, the value set around switch changes made from code. With no selected device it shows a dialog
 * and forces the switch back off. Turning it on opens NewWideSetFragment for the selected device's
 * IP. Turning it off sends a "video-set|0|ip|2" command whose reply AccelerateOffHandler reports.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.CompoundButton;

final class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainFragment fragment;

    DeviceSwitchListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // FlagClickListener sets movieClicked and it is cleared below after a handled change, so a
        // change without a recorded tap is ignored.
        if (!fragment.movieClicked)
            return;
        if (fragment.modeState != 1) {
            Log.d("xxb", "checked");
            if (fragment.selectedDevice == null) {
                (new AlertDialog.Builder(fragment.getActivity()))
                        .setTitle("\u63D0\u793A")
                        .setMessage("\u60A8\u6CA1\u6709\u9009\u62E9\u8BBE\u5907\uFF01")
                        .setPositiveButton("\u786E\u5B9A", new NoDeviceDialogListener(this))
                        .show();
                // Setting modeState to 1 around the reset makes this listener and the others skip
                // the change that setCheckedImmediately may fire, so no command goes out.
                fragment.modeState = 1;
                fragment.movieSwitch.setCheckedImmediately(false);
                fragment.modeState = 0;
            } else {
                Log.d("movie_sb", "clicked");
                if (fragment.movieSwitch.isChecked()) {
                    FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                    String fields[];
                    if (fragment.selectedDevice != null)
                        fields = fragment.selectedDevice.split("#");
                    else
                        fields = null;
                    // fields[1] is the IP part of "checked#ip#name#type". The " " fallback is not
                    // reached, because selectedDevice was checked for null above.
                    transaction.replace(
                            R.id.content_id, NewWideSetFragment.newInstance(MainFragment.gatewayIp, fields != null ? fields[1] : " "));
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    String command;
                    if (fragment.selectedDevice != null)
                        command = (new StringBuilder("video-set|0|")).append(fragment.selectedDevice.split("#")[1])
                                .append("|2").toString();
                    else
                        command = "video-set|0||2";
                    SocketClient.send(command, new AccelerateOffHandler(this));
                }
                // Clearing the flag means the next change needs a new tap before it is acted on.
                fragment.movieClicked = false;
            }
        }
    }
}
