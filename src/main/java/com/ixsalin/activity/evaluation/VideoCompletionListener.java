/*
 * Completion callback for VideoPlayActivity's player with an empty body, so the end of playback
 * changes nothing here.
 */
package com.ixsalin.activity.evaluation;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPlayActivity activity;

	VideoCompletionListener(VideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}
}
