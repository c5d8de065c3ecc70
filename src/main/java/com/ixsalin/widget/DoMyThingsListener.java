/*
 * Single-method callback that VideoSizeListener invokes each time the video size changes.
 */
package com.ixsalin.widget;

/**
 * 视频尺寸变化时的回调
 */
public interface DoMyThingsListener {
	public void doMyThings();
}
