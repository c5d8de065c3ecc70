/*
 * Records the MediaPlayer's latest buffering percentage, from 0 to 100, in the VideoView's
 * currentBufferPercentage field and logs each update under the "dev" tag.
 */
package com.ixsalin.widget;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 描述: 正在缓冲
 * 
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

	final VideoView videoView;
	
	BufferingListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.currentBufferPercentage = percent;
		Log.d("dev", "------mCurrentBufferPercentage = "
				+ videoView.currentBufferPercentage);
	}
}
