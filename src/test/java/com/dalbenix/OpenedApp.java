/*
 * Base class for the Robolectric tests. open() starts RouterStub with the given devices, sets the
 * emulated WiFi's DHCP gateway to it and builds MainActivity, and stop() tears both down after
 * each test. Main-looper tasks run only when a helper idles the looper, and await mixes those runs
 * with real sleeps so that the app's own threads and sockets can progress.
 */
package com.dalbenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenix.stubs.RouterStub;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app opened as a user opens it, against the router stand-in, with the helpers that drive it. */
abstract class OpenedApp {
	/**
	 * The device entries use the heart-throb form checked#ip#name#type, where a leading 1 marks
	 * the selected device.
	 */
	static final String PHONE = "192.168.1.10";
	static final String DESK = "192.168.1.11";
	static final String PHONE_SELECTED = "1#" + PHONE + "#phone-a#mobile";
	static final String DESK_ATTACHED = "0#" + DESK + "#desk#pc";
	RouterStub router;
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@After
	public void stop() throws Exception {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		if (router != null) {
			router.close();
		}
		Thread.sleep(3100); // the app's 3 s keep-alive loop ends once it sees the connection closed
	}

	/** Opens the app on a WiFi whose DHCP gateway is given, as a user does. */
	void openWithGateway(final int gateway) {
		final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		final DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = gateway;
		shadowOf(wifi).setDhcpInfo(dhcp);
		// setup() runs the activity through create, start and resume, so the activity is on screen
		// when this returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Opens the app on the router stand-in's WiFi and waits for its status. */
	void open(final String... devices) throws Exception {
		router = new RouterStub(devices);
		openWithGateway(0x0100007F);
		// The count text is filled from the first status reply, so once it is non-empty the status
		// has arrived.
		await(() -> text(R.id.count_tv).length() > 0);
		idle(1100); // the pickers are filled once more a second later
	}

	static void idle(final long millis) {
		// Advances the emulated clock and runs the main-looper tasks due by then, so delayed posts
		// such as the 60 s poll fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void await(final BooleanSupplier condition) throws InterruptedException {
		// Runs up to 800 rounds, about 8 s, each running pending main-looper tasks and then
		// sleeping 10 ms. The final assert fails if the condition never held.
		for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	void awaitToast(final String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	<T extends View> T view(final int id) {
		return activity.findViewById(id);
	}

	String text(final int id) {
		return ((TextView) view(id)).getText().toString();
	}

	View row(final int index) {
		return ((ViewGroup) view(R.id.lv_devices)).getChildAt(index);
	}

	boolean checked(final int switchId) {
		return ((SwitchButton) view(switchId)).isChecked();
	}

	/** A user's tap: performClick, then the slide animation to setChecked. */
	void tap(final int switchId) {
		view(switchId).performClick();
		idle(500);
	}

	void click(final View view) {
		view.performClick();
		idle(0);
	}

	static void answer(final int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	static int icon(final ImageView image) {
		// Returns the drawable resource id the image was created from, as Robolectric records it.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	void pickerButton(final int pickerId, final int buttonId) {
		click(view(pickerId).findViewById(buttonId));
	}
}
