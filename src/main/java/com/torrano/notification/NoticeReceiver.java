/*
 * Builds a notification from the broadcast's text and id extras, titles it with the app's label,
 * and posts it.
 */
package com.torrano.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torrano.unity.MainActivity;

/** Posts the notice that NotificationManager scheduled; tapping it opens MainActivity. */
public class NoticeReceiver extends BroadcastReceiver {

	static final String TEXT = "text";
	static final String ID = "id";
	static final String CHANNEL = "notice";

	@Override
	public void onReceive(Context context, Intent intent) {
		android.app.NotificationManager nm = (android.app.NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// On Android 8 and later a notification needs a channel. Creating a channel that already
		// exists changes nothing, so doing it on every broadcast costs nothing.
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notice",
					android.app.NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else
			builder = new Notification.Builder(context);

		Intent open = new Intent(context, MainActivity.class);
		// Needed because the activity is started from a context outside any activity.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(intent.getStringExtra(TEXT))
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open,
						PendingIntent.FLAG_IMMUTABLE));
		// A missing id extra gives 0, and a later notice with the same id replaces the one on
		// screen.
		nm.notify(intent.getIntExtra(ID, 0), builder.build());
	}
}
