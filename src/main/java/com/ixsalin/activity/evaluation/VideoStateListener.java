/*
 * Updates VideoPlayActivity for three state codes from the StateChangeListener: 4 calls hideCover
 * and shows the play button, 3 hides the cover layout directly, 2 only shows the play button, and
 * any other code is ignored.
 */
package com.ixsalin.activity.evaluation;

import android.media.MediaPlayer;
import android.view.View;

import com.ixsalin.widget.StateChangeListener;

class VideoStateListener implements StateChangeListener {
	final VideoPlayActivity activity;

	VideoStateListener(VideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onStateChanged(MediaPlayer mp, int stateCode) {
		if (stateCode == 4) {
			activity.hideCover();
			activity.playButton.setVisibility(View.VISIBLE);
		} else if (stateCode == 3) {
			activity.coverLayout.setVisibility(View.GONE);
		} else if (stateCode == 2) {
			activity.playButton.setVisibility(View.VISIBLE);
		}
	}

}
