// Stand-in for the channel's SDK (sign-in, billing, share), not the SDK itself: the answer of exit.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {
	void onCompleted();
}
