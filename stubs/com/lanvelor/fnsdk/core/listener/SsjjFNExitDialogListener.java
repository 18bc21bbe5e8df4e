// Stand-in for the channel's SDK, not the SDK itself: the answer of the platform's exit dialog.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
	void onExit();

	void onCancel();
}
