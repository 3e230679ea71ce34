/*
 * Shows the router's state and controls: an online icon, the connected devices, three switches,
 * start and end time pickers and three signal-strength modes. onCreateView inflates the layout
 * only once and reuses it across view recreations; it wires the click listeners, shows a loading
 * dialog and sends "heart-throb". Each status string passes through updateStatus into applyStatus,
 * which fills every control and then attaches the switch listeners. While modeState is 1 the code
 * itself is changing switches, and updateStatus drops any message that arrives then.
 * switchTimeManagement builds and sends the time-set command for the selected device.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainFragment extends Fragment {
	private View rootView;
	private LinearLayout container;
	/**
	 * Set by newInstance to the context passed in; the dialogs and the toast are built from it.
	 */
	static Context appContext;
	public static String gatewayIp;

	SwitchButton movieSwitch;
	SwitchButton manageTimeSwitch;
	SwitchButton onlineSwitch;
	GTimePiker endTimePicker;
	GTimePiker startTimePicker;
	private ImageView onlineIcon;//网络标志
	LayoutInflater inflater;

	private LinearLayoutForListView devicesList;
	private TextView countText;
	private Button rebootButton;
	private LinearLayout littleContainer;
	private LinearLayout middleContainer;
	private LinearLayout highContainer;
	TextView modeText;
	ImageView littleIcon;
	ImageView middleIcon;
	ImageView highIcon;

	ProgressDialog loadingDialog;
	private Toast toast;
	
	int modeState = 0; // 1 while the view is being updated from a status message
	protected String selectedDevice;
	private String content;
	private boolean warned = false;
	private String[] startTimeParts;
	private String[] endTimeParts;

	String signalMode = "0";

	protected boolean movieClicked = false;

	protected boolean refreshing = false;

	protected ProgressDialog progressDialog;

	public static MainFragment newInstance(final String gatewayIp, final Context appctx) {
		MainFragment.gatewayIp = gatewayIp;
		appContext = appctx;
		return new MainFragment();
	}

	// Sends the time-set command for the selected device; the end time must follow the start time
	static void switchTimeManagement(final MainFragment fragment, final boolean enabled) {
		// With no device selected, an alert is shown and the switch is turned back off, with
		// modeState held at 1 as applyStatus does for the movie switch.
		if (fragment.selectedDevice == null) {
			new AlertDialog.Builder(fragment.getActivity()).setTitle("提示").setMessage("您没有选择设备！")
					.setPositiveButton("确定", new MainDialogListener(fragment)).show();
			fragment.modeState = 1;
			fragment.manageTimeSwitch.setCheckedImmediately(false);
			fragment.modeState = 0;
		} else {
			String command;
			if (enabled) {
				// Hours are compared first, and minutes only when the hours are equal: 9:00 to
				// 8:59 fails here, 8:30 to 8:30 fails below, and 8:30 to 8:31 passes.
				if (fragment.startTimePicker.getHour() > fragment.endTimePicker.getHour()) {
					fragment.showToast("终止时间必须在起始时间之后");
					fragment.manageTimeSwitch.setCheckedImmediately(false);
					return;
				}
				if (fragment.startTimePicker.getHour() == fragment.endTimePicker.getHour()
						&& fragment.startTimePicker.getMinute() >= fragment.endTimePicker.getMinute()) {
					fragment.showToast("终止时间必须在起始时间之后");
					fragment.manageTimeSwitch.setCheckedImmediately(false);
					return;
				}
				// The second '#'-separated field of the selected entry goes into the command, so
				// entry "1#AA" yields "time-set|1|AA|".
				command = fragment.selectedDevice != null ? "time-set|1|" + fragment.selectedDevice.split("#")[1] + "|" : "time-set|1||";
			} else {
				command = fragment.selectedDevice != null ? "time-set|0|" + fragment.selectedDevice.split("#")[1] + "|" : "time-set|0||";
			}
			String message = enabled ? "开启上网时间管理成功" : "关闭上网时间管理成功";
			// Times are appended without padding, so 8:05 to 17:30 adds "8:5|17:30".
			String request = new StringBuilder(String.valueOf(command)).append(fragment.startTimePicker.getHour()).append(":")
					.append(fragment.startTimePicker.getMinute()).append("|").append(fragment.endTimePicker.getHour()).append(":")
					.append(fragment.endTimePicker.getMinute()).toString();
			SocketClient.send(request, new TimeSetHandler(fragment, message));
		}
	}

	/**
	 * Expects at least six '|' fields: icon flag, tab-separated device entries, movie flag, online
	 * switch flag, "flag#start#end" timing and signal mode, as in
	 * "1|1#AA\t0#BB|0|1|1#8:00#17:30|2". It returns at once while the pickers are null, that is
	 * after onDestroyView or onSaveInstanceState.
	 */
	private void applyStatus(final String content) {

		if (startTimePicker == null) {
			return;
		}
		String[] params = content.split("\\|");
		if (params[0].equals("0")) {
			onlineIcon.setBackgroundResource(R.drawable.offline);
		} else {
			onlineIcon.setBackgroundResource(R.drawable.online);
		}

		// An empty device field still splits into one empty entry, so the count reads 1.
		String[] devices = params[1].split("\\t");
		countText.setText("已有" + devices.length + "台设备连接到无线路由器，请选择");
		for (int i = 0; i < devices.length; i++) {
			String deviceEntry = devices[i];
			// Entries starting with "1" are selected. The last one wins, and if there is none the
			// previous selection is kept.
			if (deviceEntry.startsWith("1")) {
				selectedDevice = deviceEntry;
			}
		}
		DeviceListAdapter deviceListAdapter = new DeviceListAdapter(this, devices);

		// setAdapter appends rows, so the old rows are removed first.
		devicesList.removeAllViews();
		devicesList.setAdapter(deviceListAdapter);

		Log.d("xxb", "is check");
		if (params[2].equals("0")) {
			modeState = 1;
			movieSwitch.setCheckedImmediately(false);
			modeState = 0;
		} else {
			modeState = 1;
			movieSwitch.setCheckedImmediately(true);
			modeState = 0;
		}
		Log.d("devices", params[2]);
		Log.d("devices", params[3]);

		if (params[3].equals("0")) {
			onlineSwitch.setCheckedImmediately(false);
		} else {
			onlineSwitch.setCheckedImmediately(true);
		}

		// The -1 limit keeps trailing empty parts, so "1##" still gives three parts and timing[2]
		// exists.
		String[] timing = params[4].split("#", -1);

		if (timing[0].equals("1")) {
			manageTimeSwitch.setCheckedImmediately(true);
		} else {
			manageTimeSwitch.setCheckedImmediately(false);
		}
		// ReversePairUpdateRunnable and ForwardPairUpdateRunnable get the same timing array and
		// run 1 s after this call, on the calling thread's looper.
		new Handler().postDelayed(new ReversePairUpdateRunnable(this, timing), 1000L);

		startTimeParts = timing[1].split(":");
		// "8:00" sets 8 and 0. A part that is not a number, as in "8:xx", sets both to 0, and
		// anything other than two parts leaves the picker unchanged.
		if (startTimeParts.length == 2) {
			try {
				startTimePicker.setMinute(Integer.valueOf(startTimeParts[1].trim()));
				startTimePicker.setHour(Integer.valueOf(startTimeParts[0].trim()));
			} catch (final Exception e) {
				startTimePicker.setMinute(0);
				startTimePicker.setHour(0);
			}
		}
		new Handler().postDelayed(new ForwardPairUpdateRunnable(this, timing), 1000L);

		endTimeParts = timing[2].split(":");
		if (endTimeParts.length == 2) {
			Log.d("bbbbbbbbbb", endTimeParts[0]);
			Log.d("bbbbbbbbbb", endTimeParts[1]);
			try {
				endTimePicker.setHour(Integer.valueOf(endTimeParts[0].trim()));
				endTimePicker.setMinute(Integer.valueOf(endTimeParts[1].trim()));
			} catch (final Exception e) {
				endTimePicker.setHour(0);
				endTimePicker.setMinute(0);
			}
		}
		signalMode = params[5];

		// Any value other than "1" or "2" shows the third mode.
		if (params[5].equals("1")) {
			modeText.setText("路由器信号强弱(绿色模式)");
			littleIcon.setImageResource(R.drawable.little_on);
			middleIcon.setImageResource(R.drawable.middle_off);
			highIcon.setImageResource(R.drawable.big_off);
		} else if (params[5].equals("2")) {
			modeText.setText("路由器信号强弱(覆盖模式)");
			littleIcon.setImageResource(R.drawable.little_off);
			middleIcon.setImageResource(R.drawable.middle_on);
			highIcon.setImageResource(R.drawable.big_off);
		} else {
			modeText.setText("路由器信号强弱(穿墙模式)");
			littleIcon.setImageResource(R.drawable.little_off);
			middleIcon.setImageResource(R.drawable.middle_off);
			highIcon.setImageResource(R.drawable.big_on);
		}

		// The listeners are attached after the values above are set, and again on every status.
		manageTimeSwitch.setOnCheckedChangeListener(new RouteCheckListener(this));
		movieSwitch.setOnClickListener(new FlagClickListener(this));
		movieSwitch.setOnCheckedChangeListener(new DeviceSwitchListener(this));
		onlineSwitch.setOnCheckedChangeListener(new InternetSwitchListener(this));
	}

	// Advances the progress dialog once per second until it reaches 60
	static void stepProgress(final MainFragment fragment) {
		if (fragment.progressDialog != null) {
			// Each step adds max/60: with max 60 that is 1, so the 60th step reaches 60 and
			// dismisses the dialog. With no dialog, the method only posts RefreshRunnable again.
			fragment.progressDialog.setProgress(fragment.progressDialog.getProgress() + fragment.progressDialog.getMax() / 60);
			if (fragment.progressDialog.getProgress() == 60) {
				fragment.modeState = 0;
				fragment.progressDialog.dismiss();
				return;
			}
		}
		new Handler().postDelayed(new RefreshRunnable(fragment), 1000L);
	}
	
	 public final void updateStatus(final String message) {
		Log.d("curMode", modeState + ">>>");
		Log.d("curMode", "xx" + message);
		// content is stored before the modeState check, so a message dropped during an update is
		// still kept.
		content = message;
		
		if (modeState == 1) {
			return;
		}
		if (content == null) {
			Log.d("exit", "content:" + content);
			// The null-message alert is shown at most once per fragment, and only while the
			// fragment is attached to an activity.
			if (warned) {
				return;
			}
			warned = true;
			if (getActivity() != null) {
				new AlertDialog.Builder(MainFragment.appContext).setTitle("提示").setMessage("请用WIFI连接上示例无线路由器，如果已经连接上示例路由器，请确保路由器工作在路由模式！")
						.setPositiveButton("确定", new FragmentExitListener(this)).show();
			}
		} else if (!content.startsWith("0") && !content.startsWith("1")) {
			// Messages that start with neither "0" nor "1" are only logged.
			Log.d("exit", "content:" + content);
		} else {
			modeState = 1;
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			applyStatus(content);
			modeState = 0;
		}
	}

	public final void showToast(final String text) {
		// One Toast is reused, so a new text replaces the one shown instead of queueing behind it.
		if (toast == null) {
			toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}

	public final void showConfirmDialog(final String text) {
		new AlertDialog.Builder(appContext).setTitle("提示").setMessage(text).setPositiveButton("确定", new RebootConfirmListener(this))
				.setNegativeButton("取消", new DialogCancelListener(this)).show();
	}

	public final void showMessageDialog(final String text) {
		new AlertDialog.Builder(appContext).setTitle("提示").setMessage(text).setPositiveButton("确定", new DialogDismissListener(this)).show();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// A view can have only one parent, so rootView is detached from the old wrapper before it
		// is added to the new one.
		if (this.container != null) {
			this.container.removeAllViews();
		}
		this.container = new LinearLayout(getActivity());
		// rootView is inflated once and kept, so the same control objects, with their state,
		// survive view recreation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.main_fragment, null);
		}
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.container.addView(rootView);
		this.inflater = inflater;
		
		onlineIcon = rootView.findViewById(R.id.iv_quick_onnet);
		movieSwitch = rootView.findViewById(R.id.movie_sb);
		onlineSwitch = rootView.findViewById(R.id.online_sb);
		manageTimeSwitch = rootView.findViewById(R.id.manage_time_sb);

		devicesList = rootView.findViewById(R.id.lv_devices);
		countText = rootView.findViewById(R.id.count_tv);

		startTimePicker = rootView.findViewById(R.id.start_tp);
		endTimePicker = rootView.findViewById(R.id.end_tp);

		Log.d("baaaaaaaaaaa", "oncreatView");
		
		littleContainer = rootView.findViewById(R.id.little_tv);
		middleContainer = rootView.findViewById(R.id.middle_tv);
		highContainer = rootView.findViewById(R.id.hign_tv);
		modeText = rootView.findViewById(R.id.mode_tv);
		littleIcon = rootView.findViewById(R.id.l_iv); 
		middleIcon = rootView.findViewById(R.id.m_iv); 
		highIcon = rootView.findViewById(R.id.h_iv); 
		
		littleContainer.setOnClickListener(new SignalMode1ClickListener(this));
		middleContainer.setOnClickListener(new SignalMode2ClickListener(this));
		highContainer.setOnClickListener(new SignalMode3ClickListener(this));
		
		rebootButton = rootView.findViewById(R.id.reboot_bt);

		rebootButton.setOnClickListener(new RebootClickListener(this));
		
		onlineIcon.setOnClickListener(new NetAccountClickListener(this));
		
		// The loading dialog is created once and shown again on later calls; updateStatus
		// dismisses it when a status arrives.
		if (loadingDialog == null) {
			loadingDialog = ProgressDialog.show(MainFragment.appContext, "获取信息中", "获取信息中");
			loadingDialog.setCancelable(true);
		} else {
			loadingDialog.show();
		}

		// Sends the heartbeat request; its reply goes to a DismissHandler that holds this
		// fragment.
		SocketClient.send("heart-throb", new DismissHandler(this));

		return this.container;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// With the pickers null, applyStatus and onResume skip the time fields until onCreateView
		// finds them again.
		this.startTimePicker = null;
		this.endTimePicker = null;
		Log.d("bbbbbbbb", "onDestroyView");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A recreated view shows layout defaults, so the last received times are written back.
		// As in applyStatus, a non-numeric part sets both to 0.
		if (endTimeParts != null && endTimeParts.length == 2 && endTimePicker != null) {
			try {
				endTimePicker.setHour(Integer.valueOf(endTimeParts[0].trim()));
				endTimePicker.setMinute(Integer.valueOf(endTimeParts[1].trim()));
			} catch (final Exception e) {
				endTimePicker.setHour(0);
				endTimePicker.setMinute(0);
			}
		}
		// Both part arrays are set only after applyStatus has parsed a status, so before that this
		// method changes nothing.
		if (startTimeParts != null && startTimeParts.length == 2 && startTimePicker != null) {
			try {
				startTimePicker.setHour(Integer.valueOf(startTimeParts[0].trim()));
				startTimePicker.setMinute(Integer.valueOf(startTimeParts[1].trim()));
			} catch (final Exception e) {
				startTimePicker.setHour(0);
				startTimePicker.setMinute(0);
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Nulling the pickers makes every status message after this point skip applyStatus.
		startTimePicker = null;
		endTimePicker = null;
	}

}
