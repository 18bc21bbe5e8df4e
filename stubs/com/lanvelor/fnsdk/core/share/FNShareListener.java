// Stand-in for the channel's SDK, not the SDK itself: the answer of a share.
package com.lanvelor.fnsdk.core.share;

public interface FNShareListener {
	void onSucceed(FNShareItem item);

	void onFail(FNShareItem item, String msg);

	void onCancel(FNShareItem item);
}
