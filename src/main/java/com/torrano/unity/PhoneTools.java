/*
 * Reads device details for the game from the telephony, Wi-Fi and activity services and from
 * Build, and returns each one as a String.
 */
package com.torrano.unity;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/** Device facts for the game; a value the phone withholds (no permission, no SIM) is "". */
public class PhoneTools {

	private static TelephonyManager phone(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Turns a null answer from a system service into "".
	 */
	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	public static String getDeviceID(Context context) {
		try {
			return orEmpty(phone(context).getDeviceId());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getIMSI(Context context) {
		try {
			return orEmpty(phone(context).getSubscriberId());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		// Taken from the application context, because on older Android versions the Wi-Fi service
		// can hold on to an activity context and leak it.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		try {
			return orEmpty(wifi.getConnectionInfo().getMacAddress());
		} catch (SecurityException e) {
			return "";
		}
	}

	/** Total memory in bytes. */
	public static String getMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return String.valueOf(info.totalMem);
	}

	/** The SIM's operator code (MCC and MNC). */
	public static String getOperator(Context context) {
		// There is no try here because the SIM operator needs no permission; without a SIM it
		// gives an empty or null value.
		return orEmpty(phone(context).getSimOperator());
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneBrand() {
		return Build.BRAND;
	}

	/** The model. */
	public static String getPhoneType() {
		return Build.MODEL;
	}

	/** Screen width&height in pixels. */
	public static String getWeithAndHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width comes first, then height, joined by GameActivity.Separator.
		return dm.widthPixels + GameActivity.Separator + dm.heightPixels;
	}
}
