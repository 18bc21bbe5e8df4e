// Stand-in for the channel's SDK, not the SDK itself: the answer of invoke.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
	void onCallback(int code, String msg, SsjjFNParams params);
}
