/*
 * Records the new video size, read from the player rather than the callback arguments, notifies
 * the DoMyThingsListener, then fixes the surface buffer to that size.
 */
package com.ixsalin.widget;

import android.media.MediaPlayer;

/**
 * 描述: 视频尺寸改变
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	final VideoView videoView;

	VideoSizeListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		if (videoView.doMyThingsListener != null)
			videoView.doMyThingsListener.doMyThings();
		// Zero in either dimension leaves the surface size unchanged.
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
		}
	}
}
