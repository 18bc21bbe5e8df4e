/*
 * Keeps at most one recorder and one player in a shared singleton. StartTalk writes microphone
 * audio as AMR narrowband to a file, stopTalk keeps that file, cancelTalk deletes it, and
 * playSound plays a file until stopSound. Starting either one again first ends the one that is
 * running.
 */
package com.torrano.iflytek;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/** Voice messages: records the microphone into a file (MediaRecorder) and plays it back (MediaPlayer). */
public class IflyTekManager {
	static IflyTekManager _inst;
	Context mContext;
	MediaRecorder mRecorder;
	MediaPlayer mPlayer;
	String mPath;

	public static IflyTekManager getInstance() {
		if (_inst == null)
			_inst = new IflyTekManager();
		return _inst;
	}

	public void Init(Context context) {
		mContext = context;
	}

	public void StartTalk(String path) {
		// Ends any recording in progress, keeping its file, before mPath is replaced.
		stopTalk();
		mPath = path;
		mRecorder = new MediaRecorder();
		try {
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(path);
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			Log.e("IflyTekManager", "record " + path, e);
			// If any setup step fails, the recorder is freed and left null, so stop and cancel
			// then do nothing.
			mRecorder.release();
			mRecorder = null;
		}
	}

	/** Ends the recording and keeps the file. */
	public void stopTalk() {
		if (mRecorder == null)
			return;
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			// stop() throws when nothing was recorded yet
			Log.e("IflyTekManager", "stop " + mPath, e);
		}
		mRecorder.release();
		mRecorder = null;
	}

	/** Ends the recording and deletes its file. */
	public void cancelTalk() {
		if (mRecorder == null)
			return;
		// stopTalk sets mRecorder to null, so the check above has to come first; the file is
		// deleted even when stop threw.
		stopTalk();
		new File(mPath).delete();
	}

	public void playSound(String path) {
		stopSound();
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			Log.e("IflyTekManager", "play " + path, e);
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void stopSound() {
		if (mPlayer == null)
			return;
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
	}
}
