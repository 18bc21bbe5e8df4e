/*
 * Registers itself with the telephony service on request and forwards updates of the signal
 * strength to Unity.
 */
package com.torrano.unity;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/** Sends each change of the phone's signal strength to Unity as OnSignalChange, level 0 to 4. */
public class SignalListener extends PhoneStateListener {

	public void listenerState(boolean on) {
		TelephonyManager tm = (TelephonyManager) MainActivity.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		// LISTEN_NONE ends the updates; calling again with true registers the listener again.
		tm.listen(this, on ? PhoneStateListener.LISTEN_SIGNAL_STRENGTHS : PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		MainActivity.getInstance().callUnity("OnSignalChange", String.valueOf(signalStrength.getLevel()));
	}
}
