/*
 * Error callback for VideoPlayActivity that returns false, which under MediaPlayer's contract
 * marks the error unhandled so the completion listener is called next.
 */
package com.ixsalin.activity.evaluation;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoPlayActivity activity;

	VideoErrorListener(VideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

}
