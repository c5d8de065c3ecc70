// Stands in for the Getui push SDK (no push service here): initializing is accepted; the client
// id is the system property getui.clientid, none (null) without it. Pushes reach the app's
// PushReceiver as broadcasts.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        return System.getProperty("getui.clientid");
    }
}
