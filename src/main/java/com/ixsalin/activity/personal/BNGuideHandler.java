/*
 * Handles messages for the guide screen: what 1 adds the activity's customized layer, 2 hides that
 * layer through BNRouteGuideManager, and 3 resets the navigation end node to a fixed GCJ02 point;
 * any other what value is ignored.
 */
package com.ixsalin.activity.personal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * 百度导航Handler
 *
 */
class BNGuideHandler extends Handler {
    final BNGuideActivity activity;

    BNGuideHandler(BNGuideActivity bnGuideActivity, Looper looper) {
        // Passing the looper ties message handling to that looper's thread rather than the thread
        // that builds the handler.
        super(looper);
        this.activity = bnGuideActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.activity.addCustomizedLayer();
        } else if (message.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        } else if (message.what == 3) {
            BNRouteGuideManager.getInstance()
                    .resetEndNodeInNavi(new BNRoutePlanNode(116.21142d, 40.85087d, "百度大厦11", null,
                            BNRoutePlanNode.CoordinateType.GCJ02));
        }
    }
}
