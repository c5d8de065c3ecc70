/*
 * Finishes VideoView setup once the player is prepared: it marks the view prepared, notifies the
 * client and state listeners, enables the controller and records the video size. A pending seek
 * and start are applied here only when the surface already matches the video size, or at once when
 * the size is zero. Otherwise SurfaceCallback.surfaceChanged applies them when the surface reaches
 * that size.
 */
package com.ixsalin.widget;

import android.media.MediaPlayer;

/**
 * 描述: 视频准备完成
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoView videoView;

	PreparedListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.isPrepared = true;
		if (videoView.onPreparedListener != null) {
			videoView.onPreparedListener.onPrepared(videoView.mediaPlayer);
		}
		if (videoView.stateChangeListener != null)
			videoView.notifyStateChanged(2);
		if (videoView.mediaController != null)
			videoView.mediaController.setEnabled(true);

		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();

		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);

			if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
				if (videoView.seekWhenPrepared != 0) {
					videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
					videoView.seekWhenPrepared = 0;
				}

				if (videoView.startWhenPrepared) {
					videoView.startPlay();
					videoView.startWhenPrepared = false;
					if (videoView.mediaController != null)
						videoView.mediaController.show();
				} else if (!videoView.isPlaying()
						&& (videoView.seekWhenPrepared != 0 || videoView.getCurrentPosition() > 0)) {
					if (videoView.mediaController != null) {
						videoView.mediaController.show(0);
					}
				}
			}
		} else {
			// Zero width or height skips the wait for a matching surface.
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				videoView.seekWhenPrepared = 0;
			}

			if (videoView.startWhenPrepared) {
				videoView.startPlay();
				videoView.startWhenPrepared = false;
			}
		}
	}
}
