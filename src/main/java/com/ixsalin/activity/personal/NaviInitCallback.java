/*
 * Receives navigation-engine events for the map activity. A successful init makes the activity
 * apply its navigation settings. An auth result stores a status text on the activity and then
 * posts an OwnerRunnable to the UI thread.
 */
package com.ixsalin.activity.personal;

import com.baidu.navisdk.adapter.BaiduNaviManager.NaviInitListener;

class NaviInitCallback implements NaviInitListener {

    final GoBaiduMapActivity mapActivity;

    NaviInitCallback(GoBaiduMapActivity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void initSuccess() {// 导航初始化成功

        this.mapActivity.initNaviSettings();
    }

    @Override
    public void initStart() {
    }

    @Override
    public void initFailed() {
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // Status 0 means the key check passed; any other status adds the engine's message to the
        // failure text.
        if (0 == status) {

            this.mapActivity.extraText = "key校验成功!";

        } else {

            this.mapActivity.extraText = "key校验失败, " + msg;
        }

        this.mapActivity.runOnUiThread(new OwnerRunnable(this));
    }

}
