package com.ixsalin.widget;

import android.media.MediaPlayer;

/**
 * VideoView状态改变监听
 */
public interface StateChangeListener {
	/**
	 * 播放状态改变
	 */
	public void onStateChanged(MediaPlayer mp, int nState);
}
