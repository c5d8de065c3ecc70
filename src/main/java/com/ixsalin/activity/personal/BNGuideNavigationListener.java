/*
 * Reacts to route-guidance events for BNGuideActivity: every notifyOtherAction call is logged
 * under the activity's className tag, with an extra arrival line when actionType is 0, and the end
 * of guidance finishes the activity.
 */
package com.ixsalin.activity.personal;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * 百度导航 Listener
 *
 */
class BNGuideNavigationListener implements BNRouteGuideManager.OnNavigationListener {
    final BNGuideActivity activity;

    BNGuideNavigationListener(BNGuideActivity bnGuideActivity) {
        this.activity = bnGuideActivity;
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        if (actionType == 0) {
            Log.i(this.activity.className, "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");
        }
        Log.i(this.activity.className,
                "actionType:" + actionType + "arg1:" + arg1 + "arg2:" + arg2 + "obj:" + obj.toString());
    }

    @Override
    public void onNaviGuideEnd() {
        this.activity.finish();
    }
}
