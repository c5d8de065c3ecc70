/*
 * On click, starts navigation in BD09LL coordinates through the activity's launchNavigation, but
 * only once BaiduNaviManager reports navigation as initialized; before that the click does
 * nothing.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 导航点击监听
 *
 */
class GoBaiduMapClickListener implements View.OnClickListener {
    final GoBaiduMapActivity activity;

    GoBaiduMapClickListener(GoBaiduMapActivity goBaiduMapActivity) {
        this.activity = goBaiduMapActivity;
    }

    @Override
    public void onClick(final View view) {
        if (BaiduNaviManager.isNaviInited()) {
            activity.launchNavigation(BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }
}
