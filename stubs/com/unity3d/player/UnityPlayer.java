// Stand-in for the Unity engine's player class, so that the plugin runs without Unity:
// it holds the current activity and prints each message meant for the game's scripts.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * Unity's UnitySendMessage calls the method on the named GameObject; this stub only prints.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}
}
