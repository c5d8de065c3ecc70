/*
 * When playback finishes, hides the VideoView's media controller if one is set, then forwards
 * completion to the client listener, passing the view's own player rather than the callback
 * argument.
 */
package com.ixsalin.widget;

import android.media.MediaPlayer;

/**
 * 描述: 播完后的处理
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoView videoView;

	CompletionListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (videoView.mediaController != null)
			videoView.mediaController.hide();
		if (videoView.onCompletionListener != null)
			videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
	}
}
