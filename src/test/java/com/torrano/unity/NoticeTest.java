package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

public class NoticeTest extends UnityTestBase {

	ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	/** The next of count alarms pending, checked to fire minute minutes from now. */
	ScheduledAlarm alarm(int count, int minute) {
		assertEquals(count, alarms().getScheduledAlarms().size());
		ScheduledAlarm next = alarms().peekNextScheduledAlarm();
		assertEquals(System.currentTimeMillis() + minute * 60000L, next.triggerAtTime, 2000);
		return next;
	}

	/** Fires the alarm as Android does and returns the text of the notice it posted. */
	String fire(ScheduledAlarm alarm) {
		alarms().fireAlarm(alarm);
		idle();
		List<Notification> posted = shadowOf((NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("Torrano", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertNotNull(n.contentIntent);
		return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void delayNoticeFiresWithText() {
		activity.StartNotice("Come back");
		activity.SetDelayNotice(5);
		idle();
		assertEquals("Come back", fire(alarm(1, 5)));
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void delayNoticeReplacedThenCancelled() {
		activity.StartNotice("Come back");
		activity.SetDelayNotice(5);
		activity.SetDelayNotice(30);
		idle();
		alarm(1, 30);
		activity.SetDelayNotice(0);
		idle();
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void testNoticeFires() {
		// The test notice does not replace the pending condition notice.
		activity.StartNotice("Gift ready");
		activity.SetDelayNotice(5);
		activity.TestDelayNotice("1");
		idle();
		assertEquals("Gift ready", fire(alarm(2, 1)));
	}
}
