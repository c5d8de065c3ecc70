/*
 * Once the player is prepared, hides the cover and loading bar, shows the play button and enables
 * the media controller of VideoPlayActivity.
 */
package com.ixsalin.activity.evaluation;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoPlayActivity activity;

	VideoPreparedListener(VideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.coverLayout.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);
		activity.loadingBar.setVisibility(View.GONE);
		activity.mediaController.setEnabled(true);
	}
}
