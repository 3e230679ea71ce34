/*
 * Shows the network account form: a PPPoE and a DHCP check box, account, password and Wi-Fi
 * password fields, and confirm and cancel buttons. onCreateView wires each check box and button to
 * a listener that receives this fragment. It then sends "net-query", and the reply goes to a
 * NetInfoHandler that holds the fragment.
 */
package com.dalbenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class NetAcountSettingFragment extends Fragment {

	EditText accountEdit;
	EditText passwordEdit;
	EditText wifiPasswordEdit;
	CheckBox pppoeCheck;
	CheckBox dhcpCheck;
	private Button confirmButton;
	/**
	 * The field is static, so the last newInstance call sets it for every instance.
	 */
	static String gatewayIp;
	Button cancelButton;

	public static NetAcountSettingFragment newInstance(final String gatewayIp) {
		NetAcountSettingFragment.gatewayIp = gatewayIp;
		return new NetAcountSettingFragment();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		// A fresh view is inflated on every call, with no parent given.
		View rootView = inflater.inflate(R.layout.pppoe, null);
		pppoeCheck = rootView.findViewById(R.id.ck_pppoe);
		dhcpCheck = rootView.findViewById(R.id.ck_dhcp);
		accountEdit = rootView.findViewById(R.id.account);
		passwordEdit = rootView.findViewById(R.id.password);
		wifiPasswordEdit = rootView.findViewById(R.id.wifi_password);
		confirmButton = rootView.findViewById(R.id.bt_confirm);
		cancelButton = rootView.findViewById(R.id.bt_cance);
		cancelButton.setOnClickListener(new NetBackClickListener(this));
		pppoeCheck.setOnClickListener(new WifiToggleListener(this));
		dhcpCheck.setOnClickListener(new NetModeToggleListener(this));
		confirmButton.setOnClickListener(new NetSaveClickListener(this));

		SocketClient.send("net-query", new NetInfoHandler(this));
		return rootView;
	}

}
