package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.R;

class VideoPlayClickListener implements View.OnClickListener {
	final VideoPlayActivity activity;

	VideoPlayClickListener(VideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			activity.finish();
		} else if (id == R.id.videoPlay) {
			// Tapping the play button hides the cover, starts playback and hides the controller so
			// it doesn't sit over the video.
			activity.coverLayout.setVisibility(View.GONE);
			activity.videoView.start();
			activity.mediaController.hide();
		}
	}
}
