// Stands in for Umeng analytics (no analytics service here): events and page calls are accepted and go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
