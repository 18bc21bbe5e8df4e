/*
 * Drives voice recording and playback through MainActivity and checks, with Robolectric's shadows,
 * the MediaRecorder and MediaPlayer that IflyTekManager holds in mRecorder and mPlayer. talk and
 * sound each run once with fnsdk.funcs empty and once with baiduSpeechToText listed, which is the
 * tag the SsjjFNSDK stub then reports as supported. saveAndCompressAudio checks the copied bytes
 * and the OnRecordSaved line in the captured output.
 */
package com.torrano.unity;

import static android.media.MediaRecorder.AudioSource.MIC;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaRecorder.*;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;

import com.torrano.iflytek.IflyTekManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

public class VoiceTest extends UnityTestBase {
	static Object field(String n) throws Exception {
		return field(IflyTekManager.getInstance(), n);
	}

	/**
	 * Gives a path under the activity's files folder. With text, the file is written (created or
	 * overwritten). With null, nothing is created, so the path may not exist.
	 */
	File file(String n, String text) throws Exception {
		File f = new File(activity.getFilesDir(), n);
		if (text != null) {
			FileWriter w = new FileWriter(f);
			w.write(text);
			w.close();
		}
		return f;
	}

	/** Recorder on the mic and the path; stop keeps the file, cancel deletes it; Baidu's ends by itself after 15 s. */
	@Test
	public void talk() throws Exception {
		for (String funcs : new String[] {"", "baiduSpeechToText"}) {
			System.setProperty("fnsdk.funcs", funcs);
			String p = file("v.amr", "v").getPath();
			activity.startTalk(p);
			idle();
			MediaRecorder r = (MediaRecorder) field("mRecorder");
			assertEquals(MIC, shadowOf(r).getAudioSource());
			assertEquals(p, shadowOf(r).getOutputPath());
			assertEquals(STATE_RECORDING, shadowOf(r).getState());
			activity.stopTalk();
			idle();
			assertEquals(STATE_RELEASED, shadowOf(r).getState());
			assertTrue(new File(p).exists());
			activity.startTalk(p);
			activity.cancelTalk();
			idle();
			assertFalse(new File(p).exists());
			activity.startTalk(p);
			idle();
			// Re-read: the first recorder was released. With funcs empty, the check below expects
			// RECORDING, which only a new recorder can show.
			r = (MediaRecorder) field("mRecorder");
			// Advances the main looper's clock 15 s, running what was posted for that time. Only
			// with baiduSpeechToText listed has the recording ended by then.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
			assertEquals(funcs.isEmpty() ? STATE_RECORDING : STATE_RELEASED, shadowOf(r).getState());
		}
	}

	@Test
	public void sound() throws Exception {
		for (String funcs : new String[] {"", "baiduSpeechToText"}) {
			System.setProperty("fnsdk.funcs", funcs);
			String p = file("v.amr", "v").getPath();
			activity.playSound(p);
			idle();
			MediaPlayer m = (MediaPlayer) field("mPlayer");
			assertEquals(DataSource.toDataSource(p), shadowOf(m).getDataSource());
			assertEquals(State.STARTED, shadowOf(m).getState());
			activity.stopSound();
			idle();
			// The shadow reaches END only through release(), so stopSound releases the player
			// rather than only stopping it.
			assertEquals(State.END, shadowOf(m).getState());
		}
	}

	/** Copied into a new folder, then OnRecordSaved; a missing source is logged, and no OnRecordSaved sent. */
	@Test
	public void saveAndCompressAudio() throws Exception {
		String to = file("s/n.amr", null).getPath();
		activity.saveAndCompressAudio(file("t.amr", "voice").getPath(), to);
		assertEquals("voice", new String(java.nio.file.Files.readAllBytes(new File(to).toPath())));
		assertTrue(sent("OnRecordSaved", to));
		// A fresh target keeps the check below from matching the first copy's OnRecordSaved line,
		// which is still in printed.
		to = file("m.amr", null).getPath();
		activity.saveAndCompressAudio(file("none", null).getPath(), to);
		assertFalse(sent("OnRecordSaved", to));
		assertFalse(new File(to).exists());
	}
}
