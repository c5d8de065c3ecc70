// Stands in for Baidu navigation (no navigation engine here): the guide module, which hands each
// call to BNRouteGuideManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

public class BaiduNaviCommonModule {
    private final Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private View view;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        view = BNRouteGuideManager.getInstance().onCreate(activity, listener);
    }

    public View getView() {
        return view;
    }

    public void onBackPressed(boolean fromOuter) {
        BNRouteGuideManager.getInstance().onBackPressed(fromOuter);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
    }

    public void onPause() {
        BNRouteGuideManager.getInstance().onPause();
    }

    public void onResume() {
        BNRouteGuideManager.getInstance().onResume();
    }

    public void onStop() {
        BNRouteGuideManager.getInstance().onStop();
    }
}
