/*
 * Ties the player to the VideoView's surface. Creating the surface stores its holder and opens the
 * video; destroying it hides the controller and releases the player.
 */
package com.ixsalin.widget;

import android.view.SurfaceHolder;

/**
 * 描述: Surface生命周期回调
 */
class SurfaceCallback implements SurfaceHolder.Callback {

	final VideoView videoView;

	SurfaceCallback(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		videoView.surfaceWidth = w;
		videoView.surfaceHeight = h;

		boolean isValidState = (videoView.mediaPlayer != null && videoView.isPrepared);
		boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);
		// The pending seek and start run only once the player is prepared and the surface matches
		// the video size, which completes the wait begun in PreparedListener.
		if (isValidState && hasValidSize) {
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				videoView.seekWhenPrepared = 0;
			}
			if (videoView.startWhenPrepared) {
				videoView.startPlay();
				videoView.startWhenPrepared = false;
			}
			if (videoView.mediaController != null)
				videoView.mediaController.show();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		videoView.surfaceHolder = holder;
		videoView.openVideo();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		videoView.surfaceHolder = null;
		if (videoView.mediaController != null)
			videoView.mediaController.hide();
		if (videoView.mediaPlayer != null) {
			videoView.mediaPlayer.reset();
			videoView.mediaPlayer.release();
			// Nulling the player makes the state checks in surfaceChanged see no player.
			videoView.mediaPlayer = null;
		}
	}
}
