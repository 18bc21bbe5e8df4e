// Stand-in for the channel's SDK, not the SDK itself: the answer of exit.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {
	void onCompleted();
}
