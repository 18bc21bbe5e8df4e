/*
 * Covers start-up and message timing of the activity. fnsdk system properties decide what the SDK
 * reports, and the tests check which messages reach Unity and when.
 */
package com.torrano.unity;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends UnityTestBase {
	@Test
	public void startSendsSdkDoneThenActivityCodesOnlyAfterMainInit() {
		System.setProperty("fnsdk.platformId", "27");
		System.setProperty("fnsdk.platformTag", "qf");
		start();
		assertTrue(sent("OnSDKDone", "27&qf"));
		assertTrue(activity.GetIsSdkInitDone());
		// Lifecycle events are not reported until onMainInit. The lifecycle steps that follow,
		// plus one activity result, must together produce codes 0 through 7.
		assertFalse(printed().contains("OnActivity"));
		activity.onMainInit();
		controller.newIntent(new Intent()).pause().stop().restart().resume();
		activity.onActivityResult(9, 0, null);
		controller.pause().stop().destroy();
		for (int code = 0; code <= 7; code++)
			assertTrue("OnActivity " + code, sent("OnActivity", "" + code));
	}

	@Test
	public void initFailureSendsSdkError() {
		System.setProperty("fnsdk.initError", "no network");
		launch();
		assertTrue(sent("OnSDKError", "no network"));
		assertFalse(activity.GetIsSdkInitDone());
	}

	@Test
	public void showTipToastsOnlyInDebug() {
		activity.showTip("hidden");
		// Tips only toast once debug is set. The count of 2 is the total the three calls are
		// expected to produce.
		activity.setDebug("TRUE");
		activity.showTip("shown");
		idle();
		assertEquals("shown", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
