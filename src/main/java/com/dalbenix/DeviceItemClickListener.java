/*
 * Handles a tap on a device row's checkbox. Tapping the device that is already selected just keeps
 * it checked. Tapping any other device opens a confirm dialog whose buttons hand off to
 * SwitchDeviceConfirmListener or SwitchDeviceCancelListener.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

final class DeviceItemClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    private final CheckBox checkBox;
    private final String deviceInfo;
    private final String parts[];

    DeviceItemClickListener(DeviceListAdapter adapter, String deviceInfo, CheckBox checkBox, String parts[]) {
        this.adapter = adapter;
        this.deviceInfo = deviceInfo;
        this.checkBox = checkBox;
        this.parts = parts;
    }

    @Override
    public final void onClick(View view) {
        // The click has already toggled the box, so the selected row is checked again here. The
        // match is exact text equality between the raw row string and selectedDevice.
        if (adapter.fragment.selectedDevice != null && adapter.fragment.selectedDevice.equals(deviceInfo))
            checkBox.setChecked(true);
        else
            (new AlertDialog.Builder(MainFragment.appContext))
                    .setTitle("\u63D0\u793A")
                    .setMessage("\u5982\u679C\u8FDB\u884C\u53E6\u5916\u4E00\u53F0\u8BBE\u7F6E\uFF0C\u5F53\u524D\u7684\u8BBE\u7F6E\u4F1A\u5931\u6548\uFF0C\u6BCF\u6B21\u8BBE\u7F6E\u53EA\u80FD\u5BF9\u4E00\u53F0\u673A\u5668\u751F\u6548")
                    .setPositiveButton("\u786E\u5B9A", new SwitchDeviceConfirmListener(this, checkBox, parts, deviceInfo))
                    .setNegativeButton("\u53D6\u6D88", new SwitchDeviceCancelListener(this, checkBox))
                    .show();
    }
}
