// Stand-in for the channel's SDK, not the SDK itself: SsjjFNSDK.init sets these from the system
// properties fnsdk.platformId and fnsdk.platformTag.
package com.lanvelor.fnsdk.platform;

public class FNConfig {
	public static String fn_platformId;
	public static String fn_platformTag;
}
