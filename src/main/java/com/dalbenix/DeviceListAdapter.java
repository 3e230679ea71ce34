/*
 * Builds one row per device string by parsing "checked#ip#name#type" into the checkbox state, the
 * IP and name text, a phone or PC icon, and a DeviceItemClickListener. Every created checkbox is
 * kept in checkBoxes so that SwitchDeviceConfirmListener can uncheck all of them when the
 * selection changes.
 */
package com.dalbenix;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class DeviceListAdapter extends BaseAdapter {
    /**
     * Grows on every getView call, including blank or malformed rows and rows rebuilt on scroll,
     * so it can hold more boxes than there are items.
     */
    ArrayList<CheckBox> checkBoxes;
    final MainFragment fragment;
    private String items[];

    public DeviceListAdapter(MainFragment mainFragment, String items[]) {
        checkBoxes = new ArrayList<>();
        fragment = mainFragment;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    /**
     * Every position returns null here and id 0 below; rows are reached only through getView.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // The recycled view passed in is ignored, and a fresh row is inflated on every call.
        view = fragment.inflater.inflate(R.layout.device_item, null);
        ImageView icon = view.findViewById(R.id.dev_icon);
        TextView nameText = view.findViewById(R.id.tv_name);
        TextView ipText = view.findViewById(R.id.tv_ip);
        CheckBox checkBox = view.findViewById(R.id.cb_switch);
        String item = items[position];
        checkBoxes.add(checkBox);
        // A null or empty item, or one without exactly four fields, keeps its layout defaults and
        // gets no click listener. For example, "1#a#b" has three fields and is skipped.
        if (item == null || item.equals(""))
            return view;
        // Item format: checked#ip#name#type
        String fields[] = item.split("#");
        if (fields.length != 4)
            return view;
        Log.d("bbbbbbb", (new StringBuilder("bbbbbbbbbbbb--------")).append(fields[0].equals("1")).toString());
        if (fields[0].equals("1"))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
        ipText.setText(fields[1]);
        nameText.setText(fields[2]);
        // Any type other than exactly "mobile" gets the PC icon.
        if (fields[3].equals("mobile"))
            icon.setImageResource(R.drawable.phone);
        else
            icon.setImageResource(R.drawable.pc);
        checkBox.setOnClickListener(new DeviceItemClickListener(this, item, checkBox, fields));
        return view;
    }
}
