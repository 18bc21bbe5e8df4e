// Stand-in for the channel's SDK, not the SDK itself: the answer of pay.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
	void onSucceed();

	void onCancel();

	void onFailed(String msg);
}
