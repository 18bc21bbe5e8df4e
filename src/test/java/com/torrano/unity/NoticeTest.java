/*
 * Checks scheduled notices. StartNotice sets the text, SetDelayNotice and TestDelayNotice schedule
 * alarms, and firing the alarms posts notifications. pending lists alarm delays in whole minutes,
 * and posted lists each notice's title and text while asserting that each one opens MainActivity.
 */
package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class NoticeTest extends UnityTestBase {
	/** In how many minutes the alarms pending go off. */
	String pending() {
		String at = "";
		for (ScheduledAlarm a : alarmManager().getScheduledAlarms())
			at += Math.round((a.triggerAtTime - System.currentTimeMillis()) / 60000.0) + " ";
		return at;
	}

	/** The notices posted, each checked to open MainActivity. */
	String posted() {
		String texts = "";
		for (Notification n : shadowOf((NotificationManager) service(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
			texts += n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT) + " ";
		}
		return texts;
	}

	@Test
	public void delayNoticeFiresWithText() {
		activity.StartNotice("Come back");
		activity.SetDelayNotice(5);
		idle();
		assertEquals("5 ", pending());
		// Firing the alarms posts the notice and removes the alarm, so pending becomes empty.
		alarms();
		assertEquals("Torrano: Come back ", posted());
		assertEquals("", pending());
	}

	@Test
	public void delayNoticeReplacedThenCancelled() {
		activity.StartNotice("Come back");
		activity.SetDelayNotice(5);
		// A second delay replaces the first rather than adding another alarm, and a delay of 0
		// cancels it.
		activity.SetDelayNotice(30);
		idle();
		assertEquals("30 ", pending());
		activity.SetDelayNotice(0);
		idle();
		assertEquals("", pending());
	}

	@Test
	public void testNoticeFiresBesideTheDelayNotice() {
		activity.StartNotice("Gift ready");
		activity.SetDelayNotice(5);
		// The test notice is a separate one-minute alarm that leaves the five-minute one in place;
		// both post the same text.
		activity.TestDelayNotice("1");
		idle();
		assertEquals("1 5 ", pending());
		alarms();
		assertEquals("Torrano: Gift ready Torrano: Gift ready ", posted());
	}
}
