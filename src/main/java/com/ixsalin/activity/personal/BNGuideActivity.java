/*
 * Hosts the turn-by-turn guidance screen of the Baidu navigation SDK. useCommonModule is private
 * and set only at its declaration, so the activity takes a common module from NaviModuleFactory in
 * onCreate and forwards back, configuration and lifecycle events to it. The BNRouteGuideManager
 * calls in the other branches serve the case where that flag is false. The route node comes from
 * the intent extra "routePlanNode", and addCustomizedLayer puts a marker there. The activity joins
 * GoBaiduMapActivity's static activityStack on create; on destroy it leaves the stack and finishes
 * GoBaiduMapActivity.instance2, so the screen that launched it closes too.
 */
package com.ixsalin.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;
import com.ixsalin.R;

import java.util.ArrayList;
import java.util.List;

public class BNGuideActivity extends Activity {

    final String className = BNGuideActivity.class.getName();
    /**
     * Stays null until onCreate reads the intent extra. It remains null if the intent has no
     * extras or no such key, and addCustomizedLayer then sets no marker.
     */
    private BNRoutePlanNode routePlanNode = null;
    private BaiduNaviCommonModule naviCommonModule = null; // 导航通用接口类实例
    private boolean useCommonModule = true; // 开启通用接口状态标志, 默认开启
    private Handler handler = null;

    /**
     * 引导页面导航事件监听
     */
    private OnNavigationListener navigationListener = new BNGuideNavigationListener(this);

    /**
     * 添加覆盖物
     */
    final void addCustomizedLayer() {
        // With a node, this sets a one-item marker list at the node's longitude, latitude and
        // coordinate type, drawn with the launcher icon. The layer is switched on in either case,
        // but without a node this call adds no items.
        List<CustomizedLayerItem> itemList = new ArrayList<CustomizedLayerItem>();
        if (routePlanNode != null) {
            CustomizedLayerItem item1 =
                    new CustomizedLayerItem(routePlanNode.getLongitude(),
                            routePlanNode.getLatitude(), routePlanNode.getCoordinateType(),
                            getResources().getDrawable(R.drawable.ic_launcher), 1);
            itemList.add(item1);

            BNRouteGuideManager.getInstance().setCustomizedLayerItems(itemList);
        }
        BNRouteGuideManager.getInstance().showCustomizedLayer(true);
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Created only once, so a second call keeps the existing handler. It is bound to the main
        // looper, so its messages are handled on the UI thread.
        if (handler == null) {
            handler = new BNGuideHandler(this, this.getMainLooper());
        }
    }

    @Override
    public void onBackPressed() {
        // The press goes only to the SDK with false. super.onBackPressed is never called, so the
        // activity does not finish on its own here.
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onBackPressed(false);
            }

        } else {
            BNRouteGuideManager.getInstance().onBackPressed(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onConfigurationChanged(newConfig);
            }

        } else {
            BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the shared static list holds this screen only
        // while it is alive.
        GoBaiduMapActivity.activityStack.add(this);
        initHandler();
        if (Build.VERSION.SDK_INT >= 11) {}

        View view = null;
        if (useCommonModule) {
            naviCommonModule =
                    NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(
                            0, this,
                            5, navigationListener);
            // If the factory returns null, no content view is set and the screen stays blank.
            if (naviCommonModule != null) {
                naviCommonModule.onCreate();
                view = naviCommonModule.getView();
            }

        } else {
            view = BNRouteGuideManager.getInstance().onCreate(this, navigationListener);
        }

        if (view != null) {
            setContentView(view);
        }

        // 获取由导航页面传过来的算路起终点节点
        Intent intent = getIntent();
        if (intent != null) {
            // The node is read after the SDK view is built, so it is only available once onCreate
            // has reached this point.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onDestroy();
            }

        } else {
            BNRouteGuideManager.getInstance().onDestroy();
        }

        // After the SDK is torn down, this screen leaves the shared stack and finishes the map
        // screen. This relies on GoBaiduMapActivity.onCreate having set instance2 earlier.
        GoBaiduMapActivity.activityStack.remove(this);
        GoBaiduMapActivity.instance2.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onPause();
            }

        } else {
            BNRouteGuideManager.getInstance().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onResume();
            }

        } else {
            BNRouteGuideManager.getInstance().onResume();
        }

        if (handler != null) {
            // The 2000 is a delay in milliseconds from now. Message 1 is
            // posted on every resume.
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onStop();
            }

        } else {
            BNRouteGuideManager.getInstance().onStop();
        }
    }
}
