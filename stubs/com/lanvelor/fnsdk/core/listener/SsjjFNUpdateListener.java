// Stand-in for the channel's SDK, not the SDK itself: the answers of checkAndUpdateVersion.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
	void onNormalUpdateLoading();

	void onNotSDCard();

	void onNotNewVersion();

	void onNetWorkError();

	void onForceUpdateLoading();

	void onException(String msg);

	void onCheckVersionFailure();

	void onCancelForceUpdate();

	void onCancelNormalUpdate();
}
