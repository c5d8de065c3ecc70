// Stands in for Baidu navigation (no navigation engine here): hands out the guide module.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {
    private static final NaviModuleFactory INSTANCE = new NaviModuleFactory();

    public static NaviModuleFactory getNaviModuleManager() {
        return INSTANCE;
    }

    public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int layoutType,
            BNRouteGuideManager.OnNavigationListener listener) {
        return new BaiduNaviCommonModule(activity, listener);
    }
}
