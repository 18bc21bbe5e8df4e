/*
 * Starts, ends and cancels voice recordings through the IflyTekManager singleton and adds a time
 * limit. Each start posts mFinish on the main-thread Handler, which ends the recording after
 * maxSeconds unless a finish or cancel removes it first. Init must run before StartRecordVoice,
 * because mHandler is set only there.
 */
package com.torrano.baiduyuyin;

import android.app.Activity;
import android.os.Handler;

import com.torrano.iflytek.IflyTekManager;

/** The same voice messages as IflyTekManager, which does the work; a recording here ends by itself after maxSeconds. */
public class BaiDuYuYinManger {
	static BaiDuYuYinManger _inst;
	Handler mHandler;
	final Runnable mFinish = new Runnable() {
		@Override
		public void run() {
			FinishRecordVoice();
		}
	};

	public static BaiDuYuYinManger getInstance() {
		if (_inst == null)
			_inst = new BaiDuYuYinManger();
		return _inst;
	}

	public void Init(Activity activity) {
		mHandler = new Handler(activity.getMainLooper());
	}

	public void StartRecordVoice(String path, int maxSeconds) {
		IflyTekManager.getInstance().StartTalk(path);
		// Drops the timer of an earlier start, so only the latest recording's limit ends it.
		mHandler.removeCallbacks(mFinish);
		mHandler.postDelayed(mFinish, maxSeconds * 1000L);
	}

	public void FinishRecordVoice() {
		mHandler.removeCallbacks(mFinish);
		IflyTekManager.getInstance().stopTalk();
	}

	public void CancelRecordVoice() {
		mHandler.removeCallbacks(mFinish);
		IflyTekManager.getInstance().cancelTalk();
	}

	public void StartPlayVoice(String path) {
		IflyTekManager.getInstance().playSound(path);
	}

	public void StopPlayVoice() {
		IflyTekManager.getInstance().stopSound();
	}
}
