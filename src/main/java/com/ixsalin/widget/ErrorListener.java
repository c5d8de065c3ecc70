/*
 * Logs a playback error, hides the media controller, then lets the client error listener handle it
 * first.
 */
package com.ixsalin.widget;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 描述: 播放错误
 */
class ErrorListener implements MediaPlayer.OnErrorListener {

	final VideoView videoView;
	
	ErrorListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Log.d(videoView.tag, "Error: " + framework_err + "," + impl_err);
		if (videoView.mediaController != null)
			videoView.mediaController.hide();

		// Every path returns true, marking the error handled, so MediaPlayer does not go on to
		// call its completion listener.
		if (videoView.onErrorListener != null
				&& videoView.onErrorListener.onError(videoView.mediaPlayer, framework_err,
						impl_err)) {
			return true;
		}

		if (videoView.getWindowToken() != null) {
			videoView.context.getResources();
		}
		return true;
	}
}
