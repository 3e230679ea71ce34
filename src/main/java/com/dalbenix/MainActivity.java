/*
 * Hosts the image gallery and the router control fragment, and talks to the router at the Wi-Fi
 * DHCP gateway through SocketClient. onCreate starts the 5 s PositionSenderTask timer, the
 * TickThread and the GalleryItemsTask. When the gateway is non-zero, each onResume connects,
 * replaces the content with a new MainFragment and calls checkNetwork, which connects again and
 * schedules HeartbeatStarter 60 s later. onPause cancels that heartbeat and clears
 * positionSender.ready. onDestroy cancels the timer, sets destroyed, wakes positionSender and
 * closes the socket.
 */
package com.dalbenix;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class MainActivity extends FragmentActivity {

	private String ankUrl = "http://vendor.example/app/GetAnkUrl.aspx";
	private String ankVerUrl = "http://vendor.example/app/GetAnkVer.aspx";
	private String imageItemsUrl = "http://vendor.example/app/GetImageItems.aspx";

	private WifiManager wifiManager; // wifi管理
	DhcpInfo dhcpInfo;// 获取dhcp动态获取的IP地址
	private WifiInfo wifiInfo;
	MainFragment mainFragment;

	private int mode = 1;
	public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	public GuideGallery gallery;
	private int selectedPoint = 0;
	private Thread worker = null;
	public boolean paused = true;

	protected Runnable refreshRunnable;
	boolean destroyed = false;
	Handler handler;
	public PositionSenderTask positionSender = null;

	public static String ipToString(final long ip){

	      int[] b = new int[4] ;

	      b[0] = (int) ((ip >> 24) & 0xff) ;

	      b[1] = (int) ((ip >> 16) & 0xff) ;

	      b[2] = (int) ((ip >> 8) & 0xff) ;

	      b[3] = (int) (ip & 0xff) ;

	      return new StringBuilder().append(Integer.toString(b[3])).append(".").append(Integer.toString(b[2])).append(".").append(Integer.toString(b[1])).append(".")

	      .append(Integer.toString(b[0])).toString();

	}
	
	final void checkNetwork() {
	    wifiManager = ((WifiManager) getSystemService(Context.WIFI_SERVICE));// 取得WifiManager对象

	    // 取得DhcpInfo对象
	    dhcpInfo = wifiManager.getDhcpInfo();
	    wifiInfo = wifiManager.getConnectionInfo();
	    
		// A gateway of 0 means no gateway was handed out; the alert does not stop the method.
		if (dhcpInfo.gateway == 0) {
			showAlert("请连接上示例无线路由器，如果已经连接上示例路由器，请确保路由器工作在路由模式！");
		}

		handler = new Handler();
		refreshRunnable = new HeartbeatStarter(this);
		// This static field is read by MainFragment; MainFragment.newInstance sets it as well.
		MainFragment.gatewayIp = ipToString(dhcpInfo.gateway);
		SocketClient.connect(ipToString(dhcpInfo.gateway), new ConnectPromptHandler(this));
		// Every call makes a new Handler, so onPause and onDestroy remove the heartbeat only from
		// the latest one.
		handler.postDelayed(refreshRunnable, 60000L);
	}

	/**
	 * Moves the highlight from the dot at selectedPoint to the dot at point. If either index has
	 * no dot, for example before showGalleryItems has added the dots, nothing changes and
	 * selectedPoint is kept.
	 */
	public final void setSelectedPoint(final int point) {

		LinearLayout layout = findViewById(R.id.gallery_point_linear);
		View view = layout.getChildAt(selectedPoint);
		View newView = layout.getChildAt(point);
		if (view == null || newView == null) {
			return;
		}
		view.setBackgroundResource(R.drawable.feature_point);
		newView.setBackgroundResource(R.drawable.feature_point_cur);
		selectedPoint = point;
	}

	public final void showAlert(final String content) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(content).setPositiveButton("ok", new ExitDialogListener(this)).show();
	}

	final Handler uiHandler = new PositionHandler(this);

	int counter = 0;
	Timer timer = new Timer();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		SocketClient.close();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		Bitmap back_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.activity_goods_detail_content_image_bg);
		bitmapCache.put("background_non_load", back_bitmap);

		gallery = findViewById(R.id.wall_gallery);
		gallery.setActivity(this);

		positionSender = new PositionSenderTask(this);
		// The first run is after 5 s, then every 5 s on the timer thread. onPause only clears
		// ready; onDestroy cancels the timer.
		timer.scheduleAtFixedRate(positionSender, 5000, 5000);

		worker = new TickThread(this);
		worker.start();
		new GalleryItemsTask(this, imageItemsUrl).start();
	}

	/**
	 * An empty list leaves the gallery without an adapter, since GalleryAdapter wraps positions onto
	 * the items.
	 */
	final void showGalleryItems(final ArrayList<GalleryItem> items) {
		if (items.isEmpty()) {
			return;
		}
		// The field is static, so every GalleryAdapter reads this list.
		GalleryAdapter.items = items;
		LinearLayout layout = findViewById(R.id.gallery_point_linear);
		for (int i = 0; i < items.size(); i++) {
			ImageView point = new ImageView(this);
			// Only the dot at selectedPoint, which is 0 at start, gets the highlighted image.
			point.setBackgroundResource(i == selectedPoint ? R.drawable.feature_point_cur : R.drawable.feature_point);
			layout.addView(point);
		}
		gallery.setAdapter(new GalleryAdapter(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the tick thread and the timer; a task waiting for a tick is woken once so the timer
		// thread can end too.
		timer.cancel();
		destroyed = true;
		// notifyAll needs positionSender's monitor, hence the synchronized block.
		synchronized (positionSender) {
			positionSender.ready = true;
			positionSender.notifyAll();
		}
		if (handler != null) {
			handler.removeCallbacks(refreshRunnable);
		}
		SocketClient.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.removeCallbacks(refreshRunnable);
		}
		positionSender.ready = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		paused = false;
		Log.d("bbbbbbbbbbbbb", "ONRESUME");
		wifiManager = ((WifiManager) getSystemService(Context.WIFI_SERVICE));// 取得WifiManager对象

		// 取得DhcpInfo对象
		dhcpInfo = wifiManager.getDhcpInfo();
		wifiInfo = wifiManager.getConnectionInfo();
		if (dhcpInfo.gateway == 0) {
			showAlert("请连接上示例无线路由器，如果已经连接上示例路由器，请确保路由器工作在路由模式！");
		} else {
			// checkNetwork, called at the end of this branch, connects a second time with a
			// ConnectPromptHandler.
			SocketClient.connect(ipToString(dhcpInfo.gateway), new ConnectPromptRetryHandler(this));
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			int entrycount = fragmentManager.getBackStackEntryCount();
			// Each entry is popped so the new MainFragment replaces the whole stack instead of
			// sitting above old entries.
			for (int i = 0; i < entrycount; i++) {
				fragmentManager.popBackStack();
			}
			// A new fragment is built on every resume, and newInstance also sets MainFragment's
			// static gateway and context.
			mainFragment = MainFragment.newInstance(ipToString(dhcpInfo.gateway), this);
			fragmentTransaction.replace(R.id.content_id, mainFragment);
			fragmentTransaction.commit();
			checkNetwork();
		}
	}

}
