/*
 * Fragment screen for choosing a bandwidth value from a fixed spinner list, given a gateway IP and
 * an ip through its arguments. newInstance puts both strings in the argument bundle. onCreateView
 * reads them back into fields, fills the spinner and wires the cancel and confirm buttons to
 * WideBackClickListener and WideSaveClickListener, the latter receiving the spinner to read the
 * choice from.
 */
package com.dalbenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

/**
 * 设置带宽界面
 * Use the {@link NewWideSetFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewWideSetFragment extends Fragment {
    /**
     * Spinner entries in display order: 20 values from 2M to 100M.
     */
    private static final String[] BANDWIDTH_OPTIONS = new String[]{
            "2M", "3M", "4M", "5M", "6M", "7M", "8M", "9M", "10M", "12M", "15M",
            "20M", "30M", "40M", "50M", "60M", "70M", "80M", "90M", "100M",
    };
    String gatewayIp;
    String ip;

    /**
     * Android recreates fragments through this no-argument constructor, so the IPs travel in the
     * arguments bundle rather than as constructor parameters.
     */
    public NewWideSetFragment() {
        // Required empty public constructor
    }


    public static NewWideSetFragment newInstance(String gatewayIp, String ip) {
        NewWideSetFragment fragment = new NewWideSetFragment();
        Bundle bundle = new Bundle();
        // The keys mGateWayIp and ip must match the reads in onCreateView.
        bundle.putString("mGateWayIp",gatewayIp);
        bundle.putString("ip",ip);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, BANDWIDTH_OPTIONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Inflated without a parent, so the root view's layout parameters from the layout file are
        // not applied.
        View view = inflater.inflate(R.layout.netwide_setting, null);
        Spinner netSpinner = view.findViewById(R.id.et_netwide);
        netSpinner.setAdapter(adapter);
        Button confirmButton = view.findViewById(R.id.bt_confirm);
        Button cancelButton = view.findViewById(R.id.bt_cance);
        // getArguments returns null unless the fragment came from newInstance or had arguments
        // set, so that is a precondition for this screen.
        gatewayIp = getArguments().getString("mGateWayIp");
        ip =getArguments().getString("ip");
        cancelButton.setOnClickListener(new WideBackClickListener(this, cancelButton));
        confirmButton.setOnClickListener(new WideSaveClickListener(this, netSpinner));
        return view;
    }

}
