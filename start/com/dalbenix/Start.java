/*
 * Runs the whole app once as a JUnit test and prints a text view of the main screen: the status
 * line, each device row, the three switches with the time range, the signal mode, and how many
 * gallery images have loaded. The router and image servers start before the activity, so the app's
 * first connect and first image fetches find them listening.
 */
package com.dalbenix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenix.stubs.RouterStub;
import com.dalbenix.stubs.VendorImageServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a test): starts the router and image server stand-ins, opens MainActivity
 * under Robolectric with the WiFi DHCP gateway at 127.0.0.1, as a user does on the router's WiFi,
 * and prints what the main screen shows. README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Two devices in the same form the tests use, with the phone selected.
		final RouterStub router = new RouterStub("1#192.168.1.10#phone-a#mobile", "0#192.168.1.11#desk#pc");
		final VendorImageServer images = new VendorImageServer(new File("stubs/images"));
		final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		final DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = 0x0100007F;
		shadowOf(wifi).setDhcpInfo(dhcp);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TextView count = (TextView) activity.findViewById(R.id.count_tv);
		// Waits up to about 5 s, 500 rounds of 10 ms each, for both the status text and the first
		// gallery child, running the looper every round.
		for (int i = 0; i < 500 && (count.length() == 0 || activity.gallery.getChildCount() == 0); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
		// One more second of looper time lets the pickers that are refilled after the status show
		// their times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("== main screen");
		System.out.println(count.getText());
		final ViewGroup devices = (ViewGroup) activity.findViewById(R.id.lv_devices);
		for (int i = 0; i < devices.getChildCount(); i++) {
			final View row = devices.getChildAt(i);
			System.out.println("  " + ((TextView) row.findViewById(R.id.tv_name)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.tv_ip)).getText() + "  checked="
					+ ((CheckBox) row.findViewById(R.id.cb_switch)).isChecked());
		}
		System.out.println("internet blocked: " + ((SwitchButton) activity.findViewById(R.id.online_sb)).isChecked());
		System.out.println("time management: " + ((SwitchButton) activity.findViewById(R.id.manage_time_sb)).isChecked()
				+ "  from " + time(activity, R.id.start_tp) + " to " + time(activity, R.id.end_tp));
		System.out.println("acceleration: " + ((SwitchButton) activity.findViewById(R.id.movie_sb)).isChecked());
		System.out.println(((TextView) activity.findViewById(R.id.mode_tv)).getText());
		int loaded = 0;
		for (int i = 0; i < activity.gallery.getChildCount(); i++) {
			final ImageView image = (ImageView) activity.gallery.getChildAt(i).findViewById(R.id.gallery_image);
			// A child counts as loaded once its ImageView holds a BitmapDrawable.
			loaded += image.getDrawable() instanceof BitmapDrawable ? 1 : 0;
		}
		System.out.println("gallery: " + GalleryAdapter.items.size() + " items, " + loaded + " of "
				+ activity.gallery.getChildCount() + " shown images loaded");
		// The activity is never destroyed here, so the app's static socket is closed explicitly.
		SocketClient.close();
		router.close();
		images.close();
	}

	private static String time(final MainActivity activity, final int id) {
		final GTimePiker picker = (GTimePiker) activity.findViewById(id);
		// Hour and minute are printed unpadded, so 8:00 prints as 8:0.
		return picker.getHour() + ":" + picker.getMinute();
	}
}
