/*
 * Robolectric tests that drive the main screen against RouterStub as a user would, by tapping
 * switches, answering dialogs and pressing picker buttons. They assert on what the screen shows,
 * on toasts, and on router.received, which lists the exact commands the app sent; the first is the
 * heart-throb sent on opening. Other tests cover failed replies, the 60 s status poll,
 * reconnecting after the router drops the connection, and the app's threads ending on destroy.
 */
package com.dalbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalbenix.stubs.RouterStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends OpenedApp {
	@Test
	public void openingTheAppShowsTheRouterStatus() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// Two attached devices give a count of 2. The phone row is checked because it is selected,
		// and each row's icon follows the type field: mobile gives phone, pc gives pc.
		assertEquals("已有2台设备连接到无线路由器，请选择", text(R.id.count_tv));
		assertEquals(R.drawable.online, shadowOf(view(R.id.iv_quick_onnet).getBackground()).getCreatedFromResId());
		assertEquals("phone-a", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals(PHONE, ((TextView) row(0).findViewById(R.id.tv_ip)).getText().toString());
		assertTrue(((CheckBox) row(0).findViewById(R.id.cb_switch)).isChecked());
		assertEquals(R.drawable.phone, icon(row(0).findViewById(R.id.dev_icon)));
		assertFalse(((CheckBox) row(1).findViewById(R.id.cb_switch)).isChecked());
		assertEquals(R.drawable.pc, icon(row(1).findViewById(R.id.dev_icon)));
		// RouterStub starts every device with its switches off and times 8:0 to 22:0, and the
		// status reply carries these to the switches and pickers.
		assertFalse(checked(R.id.online_sb) || checked(R.id.manage_time_sb) || checked(R.id.movie_sb));
		assertEquals(8, ((GTimePiker) view(R.id.start_tp)).getHour());
		assertEquals(22, ((GTimePiker) view(R.id.end_tp)).getHour());
		assertEquals("路由器信号强弱(绿色模式)", text(R.id.mode_tv));
		assertEquals(R.drawable.little_on, icon(view(R.id.l_iv)));
		assertFalse(activity.mainFragment.loadingDialog.isShowing());
	}

	@Test
	public void theStatusIsAskedForAgainEvery60Seconds() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// Once the desk leaves, only a poll can bring the count down to 1. Exactly two
		// heart-throbs show that one poll ran after the opening request.
		router.leave(DESK);
		idle(60000);
		await(() -> text(R.id.count_tv).equals("已有1台设备连接到无线路由器，请选择"));
		assertEquals(Arrays.asList("heart-throb", "heart-throb"), router.received);
	}

	@Test
	public void aFailedStatusReplyShowsTheExitAlertOnce() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// With the router closed, the next two polls both fail. The loop below fails if more than
		// one exit alert was shown for them.
		router.close();
		idle(60000);
		Thread.sleep(500);
		idle(60000);
		Thread.sleep(500);
		idle(0);
		AlertDialog exit = null;
		for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getMessage().toString().startsWith("请用WIFI连接上")) {
				assertNull(exit);
				exit = (AlertDialog) dialog;
			}
		}
		// Pressing OK on the exit alert finishes the activity.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aStatusWithOddTimesFallsBackToZero() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		final GTimePiker start = view(R.id.start_tp);
		final GTimePiker end = view(R.id.end_tp);
		// The status has the form result|devices|movie|internet|flag#start#end|signal. Here the
		// start "8 :30" still gives 8 and 30, while the end "22" has no minute part and gives hour
		// 0.
		activity.mainFragment.updateStatus("1|" + PHONE_SELECTED + "|0|0|0#8 :30#22|1");
		// The pickers are filled again a second after a status arrives, so 1.1 s of looper time is
		// run.
		idle(1100);
		assertEquals(8, start.getHour());
		assertEquals(30, start.getMinute());
		assertEquals(0, end.getHour());
		// Opening and cancelling the account dialog must leave the start picker at 8.
		click(view(R.id.iv_quick_onnet));
		await(() -> activity.findViewById(R.id.ck_dhcp) != null);
		click(view(R.id.bt_cance));
		await(() -> activity.findViewById(R.id.ck_dhcp) == null);
		assertEquals(8, start.getHour());
		// "9:0" with an empty end gives a start hour of 9 and an end hour of 0.
		activity.mainFragment.updateStatus("1|" + PHONE_SELECTED + "|0|0|0#9:0#|1");
		idle(1100);
		assertEquals(9, start.getHour());
		assertEquals(0, end.getHour());
	}

	@Test
	public void aReplyWithoutItsResultFieldShowsAFailure() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		final MainFragment fragment = activity.mainFragment;
		// The handlers are fed replies directly, with no router round trip. Each reply lacks its
		// result value ("signal-set|" has it empty), and each handler must show its own failure
		// toast.
		new RebootResultHandler(new RebootConfirmListener(fragment)).handleMessage(Message.obtain(null, 1, "router-reboot"));
		assertEquals("重启设备失败", ShadowToast.getTextOfLatestToast());
		new SignalMode1ResultHandler(new SignalMode1ConfirmListener(new SignalMode1ClickListener(fragment)))
				.handleMessage(Message.obtain(null, 1, "signal-set|"));
		assertEquals("设置信号模式失败", ShadowToast.getTextOfLatestToast());
		new TimeSetHandler(fragment, "").handleMessage(Message.obtain(null, 1, "time-set"));
		assertEquals("设置上网时间失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theConnectionIsMadeAgainAfterTheRouterDropsIt() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		router.close();
		Thread.sleep(3500); // the keep-alive byte fails on the dropped connection
		// The new RouterStub binds the same port, which is possible because of its reuse-address
		// option, so the app's reconnect on a later poll reaches it.
		router = new RouterStub(PHONE_SELECTED, DESK_ATTACHED);
		idle(60000);
		Thread.sleep(500);
		idle(60000);
		await(() -> router.received.contains("heart-throb"));
	}

	@Test
	public void destroyingTheActivityEndsItsTimerAndTickThreads() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		Thread.sleep(1100); // a tick has come
		controller.pause();
		final List<Thread> threads = new ArrayList<>();
		// the paused activity's timer task comes to wait for a tick that never comes
		for (int i = 0; i < 120 && threads.size() < 2; i++) {
			// Threads are matched either by type, TickThread, or by a PositionSenderTask.run frame
			// in their stack. The loop polls for up to 12 s until both are found.
			Thread.sleep(100);
			threads.clear();
			for (final Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
				if (entry.getKey() instanceof TickThread || Arrays.toString(entry.getValue()).contains("PositionSenderTask.run")) {
					threads.add(entry.getKey());
				}
			}
		}
		assertEquals(2, threads.size());
		controller.stop().destroy();
		// Clearing controller stops the @After method from destroying the activity a second time.
		controller = null;
		for (final Thread thread : threads) {
			thread.join(2000);
			assertFalse(thread.getName(), thread.isAlive());
		}
	}

	@Test
	public void noGatewayShowsTheConnectAlertWhoseOkFinishes() throws Exception {
		// With a zero gateway the alert is already up when setup returns, because answer follows
		// without any wait.
		openWithGateway(0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFailedConnectShowsTheConnectAlert() throws Exception {
		openWithGateway(0x0100007F); // no router answers
		// This alert appears only after the connect attempt fails, so the test awaits it.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void selectingADeviceTellsTheRouter() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		final CheckBox desk = row(1).findViewById(R.id.cb_switch);
		// Checking the desk row asks for confirmation first. After OK, switch-set goes out with
		// the desk's IP, the check moves from the phone row to the desk row, and RouterStub's
		// selected device follows.
		click(desk);
		answer(AlertDialog.BUTTON_POSITIVE);
		awaitToast("切换设备成功");
		assertTrue(router.received.contains("switch-set|" + DESK));
		assertTrue(desk.isChecked());
		assertFalse(((CheckBox) row(0).findViewById(R.id.cb_switch)).isChecked());
		assertEquals(DESK, router.selected());
	}

	@Test
	public void theInternetSwitchBlocksAndAllowsTheSelectedDevice() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// The first tap sends internet-manage|1 and the second sends internet-manage|0, both with
		// the selected phone's IP; nothing else goes out after the opening heart-throb.
		tap(R.id.online_sb);
		awaitToast("禁止设备上网成功");
		assertTrue(checked(R.id.online_sb));
		tap(R.id.online_sb);
		awaitToast("开启设备上网成功");
		assertEquals(Arrays.asList("heart-throb", "internet-manage|1|" + PHONE, "internet-manage|0|" + PHONE), router.received);
	}

	@Test
	public void timeManagementSendsThePickedTimes() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// The buttons raise the start to 9:00 and the end to 22:01. The times go out unpadded, as
		// 9:0 and 22:1.
		pickerButton(R.id.start_tp, R.id.hours_add);
		pickerButton(R.id.end_tp, R.id.min_add);
		tap(R.id.manage_time_sb);
		awaitToast("开启上网时间管理成功");
		assertTrue(router.received.contains("time-set|1|" + PHONE + "|9:0|22:1"));
		assertTrue(checked(R.id.manage_time_sb));
	}

	@Test
	public void accelerationAsksForTheBandwidthAndTurnsOff() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		tap(R.id.movie_sb);
		await(() -> activity.findViewById(R.id.et_netwide) != null);
		((Spinner) view(R.id.et_netwide)).setSelection(6);
		// Spinner position 6 goes out as the bandwidth 8M, as asserted below.
		click(view(R.id.bt_confirm));
		awaitToast("开启上网加速成功");
		await(() -> activity.findViewById(R.id.et_netwide) == null && checked(R.id.movie_sb));
		tap(R.id.movie_sb);
		awaitToast("关闭上网加速成功");
		assertTrue(router.received.contains("video-set|1|" + PHONE + "|8M"));
		// Turning acceleration off still sends a non-empty bandwidth field, which RouterStub
		// requires of every video-set.
		assertTrue(router.received.contains("video-set|0|" + PHONE + "|2"));
	}

	@Test
	public void aSignalModeIsSetAfterConfirming() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// After confirming, middle_tv sets mode 2. The text, the middle icon turning on and the
		// little icon turning off all follow.
		click(view(R.id.middle_tv));
		answer(AlertDialog.BUTTON_POSITIVE);
		awaitToast("设置信号模式成功");
		assertEquals("路由器信号强弱(覆盖模式)", text(R.id.mode_tv));
		assertEquals(R.drawable.middle_on, icon(view(R.id.m_iv)));
		assertEquals(R.drawable.little_off, icon(view(R.id.l_iv)));
		assertTrue(router.received.contains("signal-set|2"));
		click(view(R.id.little_tv));
		final AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(asked.isShowing());
		answer(AlertDialog.BUTTON_POSITIVE);
		await(() -> "路由器信号强弱(绿色模式)".equals(text(R.id.mode_tv)));
		assertTrue(router.received.contains("signal-set|1"));
		// A second click on little_tv while mode 1 is already current opens no new dialog, so the
		// latest alert is still the earlier one.
		click(view(R.id.little_tv));
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rebootShowsAMinuteOfProgress() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		click(view(R.id.reboot_bt));
		answer(AlertDialog.BUTTON_POSITIVE);
		// After OK the progress dialog shows. After 60 s of looper time it reads 60 and has
		// closed.
		awaitToast("正在重启设备");
		assertTrue(activity.mainFragment.progressDialog.isShowing());
		idle(60000);
		assertEquals(60, activity.mainFragment.progressDialog.getProgress());
		assertFalse(activity.mainFragment.progressDialog.isShowing());
		assertTrue(router.received.contains("router-reboot"));
	}

	@Test
	public void theBroadbandAccountIsSavedAndShownAgain() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		click(view(R.id.iv_quick_onnet));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The dialog first sends net-query. RouterStub's default mode 2 ticks DHCP, and the
		// account field stays disabled.
		await(() -> activity.findViewById(R.id.ck_dhcp) != null && ((CheckBox) view(R.id.ck_dhcp)).isChecked());
		assertFalse(view(R.id.account).isEnabled());
		click(view(R.id.ck_pppoe));
		assertFalse(((CheckBox) view(R.id.ck_dhcp)).isChecked());
		((TextView) view(R.id.account)).setText("user1");
		((TextView) view(R.id.password)).setText("secret");
		((TextView) view(R.id.wifi_password)).setText("wifipass1");
		click(view(R.id.bt_confirm));
		awaitToast("设置成功");
		await(() -> activity.findViewById(R.id.ck_pppoe) == null);
		// PPPoE goes out as mode 1 with the account, password and WiFi password. Reopening the
		// dialog shows them again from the new net-query reply.
		assertTrue(router.received.contains("net-set|1|user1|secret|wifipass1"));
		click(view(R.id.iv_quick_onnet));
		await(() -> activity.findViewById(R.id.ck_pppoe) != null && ((CheckBox) view(R.id.ck_pppoe)).isChecked());
		assertEquals("user1", text(R.id.account));
		assertEquals("wifipass1", text(R.id.wifi_password));
	}

	@Test
	public void theBackKeyClosesTheConnectionAndFinishes() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Back also closes SocketClient's shared socket.
		assertTrue(SocketClient.socket.isClosed());
	}

	@Test
	public void theSwitchesWantASelectedDevice() throws Exception {
		// The only device is unchecked, so no device is selected. Each switch then shows an alert
		// and stays off, and nothing is sent after the opening heart-throb.
		open("0#" + PHONE + "#phone-a#mobile");
		for (final int id : new int[] {R.id.online_sb, R.id.manage_time_sb, R.id.movie_sb}) {
			tap(id);
			final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("您没有选择设备！", shadowOf(alert).getMessage().toString());
			answer(AlertDialog.BUTTON_POSITIVE);
			assertFalse(alert.isShowing());
			assertFalse(checked(id));
			ShadowAlertDialog.reset();
		}
		assertEquals(Arrays.asList("heart-throb"), router.received);
	}

	@Test
	public void theEndTimeMustFollowTheStartTime() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		((TextView) view(R.id.start_tp).findViewById(R.id.et_hour)).setText("23");
		// Against an end of 22:00, a start of 23:00 is refused, and so is 22:00 below, so equal
		// times do not count as "after".
		tap(R.id.manage_time_sb);
		awaitToast("终止时间必须在起始时间之后");
		assertFalse(checked(R.id.manage_time_sb));
		ShadowToast.reset();
		((TextView) view(R.id.start_tp).findViewById(R.id.et_hour)).setText("22");
		tap(R.id.manage_time_sb);
		awaitToast("终止时间必须在起始时间之后");
		assertFalse(checked(R.id.manage_time_sb));
		assertEquals(Arrays.asList("heart-throb"), router.received);
	}

	@Test
	public void thePickerButtonsWrapAndStopAtZero() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		final GTimePiker picker = view(R.id.start_tp);
		picker.setHour(23);
		picker.setMinute(59);
		// Adding wraps 23 to 00 and 59 to 00, while subtracting at 00 stays at 00 instead of
		// wrapping.
		pickerButton(R.id.start_tp, R.id.hours_add);
		pickerButton(R.id.start_tp, R.id.min_add);
		assertEquals("00", picker.hourEdit.getText().toString());
		assertEquals("00", picker.minEdit.getText().toString());
		pickerButton(R.id.start_tp, R.id.hours_sub);
		pickerButton(R.id.start_tp, R.id.min_sub);
		assertEquals("00", picker.hourEdit.getText().toString());
		assertEquals("00", picker.minEdit.getText().toString());
		picker.hourEdit.setText("");
		// An empty field counts as 0: adding then shows "1" unpadded, while subtracting shows
		// "00".
		pickerButton(R.id.start_tp, R.id.hours_add);
		picker.minEdit.setText("");
		pickerButton(R.id.start_tp, R.id.min_sub);
		assertEquals("1", picker.hourEdit.getText().toString());
		assertEquals("00", picker.minEdit.getText().toString());
		picker.hourEdit.setText("");
		pickerButton(R.id.start_tp, R.id.hours_sub);
		picker.minEdit.setText("");
		pickerButton(R.id.start_tp, R.id.min_add);
		assertEquals("00", picker.hourEdit.getText().toString());
		assertEquals("1", picker.minEdit.getText().toString());
		picker.minEdit.setText("");
		// The emptied minute field goes out as 0, giving a start of 0:0.
		tap(R.id.manage_time_sb);
		awaitToast("开启上网时间管理成功");
		assertTrue(router.received.contains("time-set|1|" + PHONE + "|0:0|22:0"));
	}

	@Test
	public void theAccountFormChecksItsFields() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		click(view(R.id.iv_quick_onnet));
		await(() -> activity.findViewById(R.id.ck_dhcp) != null && ((CheckBox) view(R.id.ck_dhcp)).isChecked());
		// Passwords of 7 and 64 characters both break the 8-to-63 rule.
		for (final String password : new String[] {"1234567", "1234567890123456789012345678901234567890123456789012345678901234"}) {
			((TextView) view(R.id.wifi_password)).setText(password);
			click(view(R.id.bt_confirm));
			assertEquals("无线密码必须是8到63位", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
		((TextView) view(R.id.wifi_password)).setText("");
		click(view(R.id.ck_pppoe));
		((TextView) view(R.id.password)).setText("secret");
		// PPPoE with a password but no account is refused, and only the opening net-query has been
		// sent.
		click(view(R.id.bt_confirm));
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("heart-throb", "net-query"), router.received);
	}

	@Test
	public void repliesThatAreNotSuccessShowAFailure() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		// With both devices gone, every command that names one fails at RouterStub, and each
		// failure shows its own toast.
		router.leave(PHONE);
		router.leave(DESK);
		tap(R.id.online_sb);
		awaitToast("操作上网开关失败,请重试");
		tap(R.id.manage_time_sb);
		awaitToast("设置上网时间失败");
		click(row(1).findViewById(R.id.cb_switch));
		answer(AlertDialog.BUTTON_POSITIVE);
		awaitToast("切换设备失败");
		tap(R.id.movie_sb);
		await(() -> activity.findViewById(R.id.et_netwide) != null);
		click(view(R.id.bt_confirm));
		awaitToast("开启上网加速失败");
		// A failed acceleration leaves its bandwidth dialog open.
		assertTrue(activity.findViewById(R.id.et_netwide) != null);
	}

	@Test
	public void cancelLeavesEverythingAsItWas() throws Exception {
		open(PHONE_SELECTED, DESK_ATTACHED);
		final CheckBox desk = row(1).findViewById(R.id.cb_switch);
		click(desk);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(desk.isChecked());
		click(view(R.id.hign_tv));
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("路由器信号强弱(绿色模式)", text(R.id.mode_tv));
		click(view(R.id.reboot_bt));
		answer(AlertDialog.BUTTON_NEGATIVE);
		// Cancelling the reboot never creates a progress dialog.
		assertNull(activity.mainFragment.progressDialog);
		tap(R.id.movie_sb);
		await(() -> activity.findViewById(R.id.et_netwide) != null);
		click(view(R.id.bt_cance));
		await(() -> activity.findViewById(R.id.et_netwide) == null);
		click(view(R.id.iv_quick_onnet));
		await(() -> activity.findViewById(R.id.ck_dhcp) != null);
		click(view(R.id.bt_cance));
		await(() -> activity.findViewById(R.id.ck_dhcp) == null);
		// The only commands sent may be the status and account queries.
		for (final String command : router.received) {
			assertTrue(command, command.equals("heart-throb") || command.equals("net-query"));
		}
	}
}
