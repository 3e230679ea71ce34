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
    ArrayList<CheckBox> checkBoxes;
    final MainFragment fragment;
    private String items[];

    public DeviceListAdapter(MainFragment mainFragment, String as[]) {
        checkBoxes = new ArrayList<>();
        fragment = mainFragment;
        items = as;
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        view = fragment.inflater.inflate(R.layout.device_item, null);
        ImageView imageview = view.findViewById(R.id.dev_icon);
        TextView textview = view.findViewById(R.id.tv_name);
        TextView textview1 = view.findViewById(R.id.tv_ip);
        CheckBox checkbox = view.findViewById(R.id.cb_switch);
        String s = items[i];
        checkBoxes.add(checkbox);
        if (s == null || s.equals(""))
            return view;
        // Item format: checked#ip#name#type
        String s1[] = s.split("#");
        if (s1.length != 4)
            return view;
        Log.d("bbbbbbb", (new StringBuilder("bbbbbbbbbbbb--------")).append(s1[0].equals("1")).toString());
        if (s1[0].equals("1"))
            checkbox.setChecked(true);
        else
            checkbox.setChecked(false);
        textview1.setText(s1[1]);
        textview.setText(s1[2]);
        if (s1[3].equals("mobile"))
            imageview.setImageResource(R.drawable.phone);
        else
            imageview.setImageResource(R.drawable.pc);
        checkbox.setOnClickListener(new DeviceItemClickListener(this, s, checkbox, s1));
        return view;
    }
}
