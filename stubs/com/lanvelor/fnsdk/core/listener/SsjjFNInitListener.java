// Stand-in for the channel's SDK, not the SDK itself: the answer of init.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {
	void onSucceed();

	void onFailed(String msg);
}
