/*
 * Implements the navigation SDK's external speech player callback by logging each call under the
 * tag test_TTS; no text is spoken. getTTSState and playTTSText both return 1, and the other
 * methods only log.
 */
package com.ixsalin.activity.personal;

import android.util.Log;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;

class TtsLogCallback implements BNOuterTTSPlayerCallback {
	final GoBaiduMapActivity activity;
	TtsLogCallback(GoBaiduMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getTTSState() {
		Log.e("test_TTS", "getTTSState");
		return 1;
	}

	@Override
	public void releaseTTSPlayer() {
		Log.e("test_TTS", "releaseTTSPlayer");

	}

	@Override
	public int playTTSText(String speech, int bPreempt) {
		Log.e("test_TTS", "playTTSText" + "_" + speech + "_" + bPreempt);
		return 1;
	}

	@Override
	public void phoneHangUp() {
		Log.e("test_TTS", "phoneHangUp");
	}

	@Override
	public void phoneCalling() {
		Log.e("test_TTS", "phoneCalling");
	}

	@Override
	public void pauseTTS() {
		Log.e("test_TTS", "pauseTTS");
	}

	@Override
	public void resumeTTS() {
		Log.e("test_TTS", "resumeTTS");
	}

	@Override
	public void stopTTS() {
		Log.e("test_TTS", "stopTTS");
	}

	@Override
	public void initTTSPlayer() {
		Log.e("test_TTS", "initTTSPlayer");
	}
}
