/*
 * Checks the activity's device and system queries against values planted in Robolectric shadows,
 * settings and build fields. Each test plants its input, calls one or more activity getters or
 * actions, then reads the answer back either directly or from what the base class recorded as sent
 * to Unity. Where a call's effect lands later, idle runs before the assertion.
 */
package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;


public class DeviceJobsTest extends UnityTestBase {

	@Test
	@Config(qualifiers = "w400dp-h700dp-mdpi")
	public void deviceGettersAnswerAndWithheldValuesAreEmpty() {
		// Identifiers and the operator come from the telephony shadow. The last three assertions
		// show two rules: losing the phone-state permission empties the device id and IMSI, and a
		// null operator yields an empty string rather than null.
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) service(Context.TELEPHONY_SERVICE));
		tm.setDeviceId("860001");
		tm.setSubscriberId("460001");
		tm.setSimOperator("46000");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		mem.totalMem = 4096;
		shadowOf((ActivityManager) service(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
		ShadowBuild.setVersionRelease("9");
		ShadowBuild.setBrand("brandX");
		ShadowBuild.setModel("modelY");
		assertEquals("860001", activity.GetDeviceId());
		assertEquals("460001", activity.GetIMSI());
		assertEquals("aa:bb:cc:dd:ee:ff", activity.GetMacAddr());
		assertEquals("4096", activity.GetMemorySize());
		assertEquals("46000", activity.GetOperator());
		assertEquals("9", activity.GetOsVersion());
		assertEquals("brandX", activity.GetPhoneBrand());
		assertEquals("modelY", activity.GetPhoneType());
		// The qualifiers give a 400 by 700 dp mdpi screen, where one dp is one pixel, so width and
		// height come back joined by an ampersand as 400&700.
		assertEquals("400&700", activity.GetWeithAndHeight());
		tm.setReadPhoneStatePermission(false);
		tm.setSimOperator(null);
		assertEquals("", activity.GetDeviceId());
		assertEquals("", activity.GetIMSI());
		assertEquals("", activity.GetOperator());
	}

	@Test
	public void brightnessIsReadAndSetOnTheWindowInManualMode() {
		// Mode 1 is the automatic brightness mode in Settings.System, so the getters first report
		// the stored 120 and 1.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
		assertEquals(120, activity.getBrightness());
		assertEquals(1, activity.getBrightnessMode());
		// The level is a string on the 0 to 255 scale: 51 / 255 = 0.2 becomes the window's
		// screenBrightness, and the stored mode drops to 0, manual.
		activity.setBrightness("51");
		idle();
		assertEquals(0, activity.getBrightnessMode());
		assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void networkTypeIsNoneWifiOrMobile() {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) service(Context.CONNECTIVITY_SERVICE));
		NetworkInfo.State on = NetworkInfo.State.CONNECTED;
		// Only the type of the active network matters here: Wi-Fi maps to 1, mobile to 2, and no
		// active network to 0.
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, on));
		assertEquals(1, activity.getNetworkType());
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, on));
		assertEquals(2, activity.getNetworkType());
		cm.setActiveNetworkInfo(null);
		assertEquals(0, activity.getNetworkType());
	}

	@Test
	public void restartsScheduleOrStartTheLauncherAndEndTheProcess() {
		activity.restartApp();
		idle();
		// restartApp relaunches later through an alarm whose pending intent targets MainActivity,
		// kills its own process and sends a reboot log line.
		PendingIntent pi = alarmManager().getNextScheduledAlarm().operation;
		assertEquals(MainActivity.class.getName(), shadowOf(pi).getSavedIntent().getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(sent("AppendLog", "reboot"));
		// Clearing the kill record makes the next wasKilled check prove that restartApp2 kills the
		// process on its own.
		ShadowProcess.clearKilledProcesses();
		activity.restartApp2();
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// restartApp2 starts MainActivity at once instead. The mask checks that both the new-task
		// and clear-task flags are set, ignoring any other flags.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void copyTextReachesTheClipboard() {
		// The clip is read only after idle, so any work the call posts has run by then.
		activity.CopyTextToClipBoard("code 42");
		idle();
		ClipboardManager cb = (ClipboardManager) service(Context.CLIPBOARD_SERVICE);
		assertEquals("code 42", cb.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void batteryBroadcastSendsStatusLevelVoltageTemperature() {
		// BATTERY_STATUS_CHARGING is 2, so the message is status, level, voltage and temperature
		// joined by ampersands: 2&85&4200&310.
		battery(BatteryManager.BATTERY_STATUS_CHARGING, 85, 4200, 310);
		assertTrue(sent("OnBatteryChange", "2&85&4200&310"));
	}

	@Test
	public void signalChangesReachUnityOnlyWhileResumed() {
		// A signal strength of -60 is reported as level 4.
		signal(-60);
		assertTrue(sent("OnSignalChange", "4"));
		// Splitting the printed output on the message name gives a piece count before the pause.
		// After the pause, the -100 change must leave that count unchanged, proving nothing
		// reaches Unity while paused.
		int n = printed().split("OnSignalChange").length;
		controller.pause();
		signal(-100);
		assertEquals(n, printed().split("OnSignalChange").length);
	}
}
