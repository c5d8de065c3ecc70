// Stands in for Baidu navigation (no navigation engine here): the guide is a text that names the
// end of the route; going back ends the guide.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    /** The end of the route last launched (BaiduNaviManager.launchNavigator) or reset. */
    BNRoutePlanNode endNode;
    private TextView view;
    private OnNavigationListener listener;

    public interface OnNavigationListener {
        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);

        void onNaviGuideEnd();
    }

    /** A mark to lay over the guide; the stand-in draws none. */
    public static class CustomizedLayerItem {
        public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType type,
                Drawable icon, int alignType) {
        }
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        showEndNode();
        return view;
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        endNode = node;
        showEndNode();
    }

    private void showEndNode() {
        if (view == null) {
            return;
        }
        if (endNode == null) {
            view.setText("没有路线");
            return;
        }
        String text = "终点：" + endNode.getName();
        if (endNode.getDescription() != null) {
            text += "\n" + endNode.getDescription();
        }
        view.setText(text);
    }

    /** Back ends the guide: onNaviGuideEnd. */
    public void onBackPressed(boolean fromOuter) {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void onDestroy() {
        view = null;
        listener = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
    }

    public void showCustomizedLayer(boolean show) {
    }
}
