// Stands in for Baidu navigation (no navigation engine here): init succeeds at once, and a
// route is handed straight to the guide screen, which shows its end.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;

    public interface NaviInitListener {
        void initSuccess();

        void initStart();

        void initFailed();

        void onAuthResult(int status, String msg);
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    /** Tells the listener initStart, then initSuccess. */
    public void init(Activity activity, String sdcardPath, String appFolderName, NaviInitListener listener,
            BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsListener) {
        if (listener != null) {
            listener.initStart();
        }
        inited = true;
        if (listener != null) {
            listener.initSuccess();
        }
    }

    /**
     * A route of start and end (at least two nodes) goes to the guide as it is: onJumpToNavigator.
     * Without init or with fewer nodes: onRoutePlanFailed.
     */
    public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
            RoutePlanListener listener) {
        if (!inited || nodes == null || nodes.size() < 2) {
            listener.onRoutePlanFailed();
            return;
        }
        BNRouteGuideManager.getInstance().endNode = nodes.get(nodes.size() - 1);
        listener.onJumpToNavigator();
    }
}
