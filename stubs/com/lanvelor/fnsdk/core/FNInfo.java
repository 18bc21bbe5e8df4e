// Stand-in for the channel's SDK, not the SDK itself: the pid and channel come from the system
// properties fnsdk.pid and fnsdk.channel.
package com.lanvelor.fnsdk.core;

public class FNInfo {
	public static String getRawFNPid() {
		StandIn.print("FNInfo getRawFNPid");
		return System.getProperty("fnsdk.pid");
	}

	public static String getFNChannel() {
		StandIn.print("FNInfo getFNChannel");
		return System.getProperty("fnsdk.channel");
	}
}
