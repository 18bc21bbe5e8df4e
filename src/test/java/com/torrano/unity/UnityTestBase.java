/*
 * Captures standard output around each Robolectric test. startGame swaps System.out for a stream
 * that keeps every byte in printed and still echoes it to the real console, then launches
 * MainActivity through the app's launcher intent and runs onMainInit. The stubs' printed lines,
 * UnitySendMessage among them, then land in printed, where printed() and sent() search. restore
 * puts the console back and clears every fnsdk.* system property, since the stubs read those at
 * each call.
 */
package com.torrano.unity;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Starts MainActivity as the launcher, as the Unity player does, and keeps what reaches UnitySendMessage. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestBase extends AndroidSide {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startGame() {
		console = System.out;
		// Each write goes to printed through super and is then copied to the saved console, so
		// output stays visible while tests read it.
		System.setOut(new PrintStream(printed, true) {
			@Override
			public void write(byte[] b, int off, int len) {
				super.write(b, off, len);
				console.write(b, off, len);
			}
		});
		launch();
	}

	/** Starts MainActivity again, as the player does, so that settings made in a test take effect. */
	protected void launch() {
		start();
		activity.onMainInit();
	}

	/** Starts MainActivity from the launcher intent, before the game's main init. */
	protected void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torrano.unity");
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
		setUp(activity);
	}

	@After
	public void restore() {
		System.setOut(console);
		// Clears every fnsdk.* property, so a value set in one test, such as fnsdk.funcs in
		// VoiceTest, does not carry into the next test.
		for (String key : System.getProperties().stringPropertyNames())
			if (key.startsWith("fnsdk."))
				System.clearProperty(key);
	}

	/** Everything printed so far, the UnitySendMessage lines among it, once the main looper is idle. */
	protected String printed() {
		idle();
		return printed.toString();
	}

	/** Whether Unity got this message. */
	protected boolean sent(String method, String message) {
		// The trailing newline makes the match exact: with message "a", a line ending in "ab" does
		// not count.
		return printed().contains("UnitySendMessage sdkManager " + method + " " + message + "\n");
	}
}
