/*
 * Receives Baidu navigation voice playback start and end events for the map screen; both callbacks
 * are empty, so playback state is ignored.
 */
package com.ixsalin.activity.personal;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 百度导航TTS监听
 *
 */
class GoBaiduMapTtsListener implements BaiduNaviManager.TTSPlayStateListener {
    final GoBaiduMapActivity activity;

    GoBaiduMapTtsListener(GoBaiduMapActivity goBaiduMapActivity) {
        this.activity = goBaiduMapActivity;
    }

    @Override
    public void playEnd() {
    }

    @Override
    public void playStart() {
    }
}
