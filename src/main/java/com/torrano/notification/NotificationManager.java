package com.torrano.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Schedules the game's local notices with AlarmManager; NoticeReceiver posts them when they fire. */
public class NotificationManager {

	static NotificationManager _inst;

	/** Request codes: the condition notice and the test notice never replace each other. */
	static final int CONDITION_NOTICE = 1;
	static final int TEST_NOTICE = 2;

	Context mContext;
	String mText;

	public static NotificationManager getInstance() {
		if (_inst == null)
			_inst = new NotificationManager();
		return _inst;
	}

	public void InitEvent(Context context, String param) {
		mContext = context;
		mText = param;
	}

	/** Schedules the notice minute minutes from now, replacing the pending one; 0 or less cancels it. */
	public void SetConditionNotice(int minute) {
		if (mContext == null)
			return;
		if (minute > 0)
			schedule(mContext, CONDITION_NOTICE, mText, minute);
		else
			alarms(mContext).cancel(notice(mContext, CONDITION_NOTICE, mText));
	}

	/** The test notice shows the InitEvent text if there is one, else a plain test text. */
	public void OnTestNotice(Context context, int minute) {
		schedule(context, TEST_NOTICE, mText != null ? mText : "Test notice", minute);
	}

	static void schedule(Context context, int code, String text, int minute) {
		alarms(context).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + minute * 60000L,
				notice(context, code, text));
	}

	static AlarmManager alarms(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	static PendingIntent notice(Context context, int code, String text) {
		Intent intent = new Intent(context, NoticeReceiver.class);
		intent.putExtra(NoticeReceiver.TEXT, text);
		intent.putExtra(NoticeReceiver.ID, code);
		return PendingIntent.getBroadcast(context, code, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
