package com.torrano.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.torrano.iflytek.IflyTekManager;
import com.torrano.moment.photo.PhotoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Android's part, as Robolectric plays it: what the system, the user and other apps give the
 * game. Calls files name these methods as they name the game's calls; the tests use them too.
 */
public class AndroidSide {
	/** The game's activity, and the last activity of the app that Android started for it. */
	static Activity main, child;

	/** Another app's picker: content://pics/FILE, typed by the file's name. */
	public static class Pics extends PhotoProvider {
		@Override
		public String getType(Uri uri) {
			return URLConnection.guessContentTypeFromName(uri.getPath());
		}
	}

	/** Readies the picker, and media details for any file played. */
	static void setUp(Activity game) {
		main = game;
		child = null;
		Robolectric.setupContentProvider(Pics.class, "pics");
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(60000, 0);
			}
		});
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Object service(String name) {
		return main.getSystemService(name);
	}

	/** Prints the activities started, and starts those of this app as Android does. */
	static Activity started() throws Exception {
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("started " + i + " " + i.getExtras());
			if (i.getComponent() != null && !i.getComponent().getClassName().equals(MainActivity.class.getName()))
				child = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
						.asSubclass(Activity.class), i).setup().get();
		}
		return child;
	}

	static Activity front() {
		return child != null && !child.isFinishing() ? child : main;
	}

	/** What the app asked another app (picker, camera) for, still unanswered. */
	static Intent asked() {
		ShadowActivity.IntentForResult asked = shadowOf(front()).peekNextStartedActivityForResult();
		return asked == null ? null : asked.intent;
	}

	static void answer(int code, Intent data) {
		shadowOf(front()).receiveResult(shadowOf(front()).getNextStartedActivityForResult().intent, code, data);
		idle();
	}

	static Uri picked(String path) {
		return Uri.parse("content://pics" + new File(path).getAbsolutePath());
	}

	/** The picker's answer: one file, or several joined with "|". */
	static void pick(String paths) {
		String[] files = paths.split("\\|");
		Intent data = new Intent().setData(picked(files[0]));
		if (files.length > 1) {
			ClipData clip = ClipData.newRawUri("", picked(files[0]));
			for (int i = 1; i < files.length; i++)
				clip.addItem(new ClipData.Item(picked(files[i])));
			data.setClipData(clip);
		}
		answer(Activity.RESULT_OK, data);
	}

	/** The camera's answer: the image written where the app asked for it. */
	static void camera(String image) throws Exception {
		OutputStream out = front().getContentResolver().openOutputStream(
				(Uri) asked().getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		out.write(Files.readAllBytes(new File(image).toPath()));
		out.close();
		answer(Activity.RESULT_OK, null);
	}

	static void cancel() {
		answer(Activity.RESULT_CANCELED, null);
	}

	static void battery(int status, int level, int voltage, int temperature) {
		main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		idle();
	}

	/** A GSM signal of this strength in dBm. */
	static void signal(int rssi) {
		shadowOf((TelephonyManager) service(Context.TELEPHONY_SERVICE)).setSignalStrength(SignalStrengthBuilder
				.newBuilder().setCellSignalStrengths(Arrays.<CellSignalStrength>asList(
						CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).build())).build());
		idle();
	}

	/** The keyboard's link to the view that has the focus. */
	static InputConnection focusedInput() {
		return front().getWindow().getCurrentFocus().onCreateInputConnection(new EditorInfo());
	}

	static void type(String text) {
		focusedInput().commitText(text, 1);
	}

	static void done() {
		focusedInput().performEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	static ShadowAlarmManager alarmManager() {
		return shadowOf((AlarmManager) service(Context.ALARM_SERVICE));
	}

	/** Fires the alarms pending, as Android does at their time. */
	static void alarms() {
		ShadowAlarmManager alarms = alarmManager();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
			System.out.println("alarm fired: " + shadowOf(a.operation).getSavedIntent());
			alarms.fireAlarm(a);
		}
		idle();
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Prints what the player of the game would see and hear of Android. */
	static void show() throws Exception {
		Activity a = front();
		ClipData clip = ((ClipboardManager) service(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		System.out.println("window brightness " + a.getWindow().getAttributes().screenBrightness + ", clipboard "
				+ (clip == null ? null : clip.getItemAt(0).getText()) + ", toast " + ShadowToast.getTextOfLatestToast()
				+ ", process ended " + ShadowProcess.wasKilled(Process.myPid()));
		ViewGroup content = a.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			System.out.println("view " + v + (v instanceof TextView ? " text=" + ((TextView) v).getText() : ""));
		}
		if (ShadowAlertDialog.getLatestAlertDialog() != null)
			System.out.println("dialog " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		for (Notification n : shadowOf((NotificationManager) service(Context.NOTIFICATION_SERVICE)).getAllNotifications())
			System.out.println("notification " + n.extras.get(Notification.EXTRA_TITLE) + ": "
					+ n.extras.get(Notification.EXTRA_TEXT) + ", opens " + shadowOf(n.contentIntent).getSavedIntent());
		for (ShadowAlarmManager.ScheduledAlarm al : alarmManager().getScheduledAlarms())
			System.out.println("alarm in " + (al.triggerAtTime - System.currentTimeMillis()) / 1000 + " s: "
					+ shadowOf(al.operation).getSavedIntent());
		MediaRecorder r = (MediaRecorder) field(IflyTekManager.getInstance(), "mRecorder");
		MediaPlayer p = (MediaPlayer) field(IflyTekManager.getInstance(), "mPlayer");
		if (r != null)
			System.out.println("recorder state " + shadowOf(r).getState() + ", source " + shadowOf(r).getAudioSource()
					+ ", file " + shadowOf(r).getOutputPath());
		if (p != null)
			System.out.println("player " + shadowOf(p).getState());
	}
}
