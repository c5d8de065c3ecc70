// Stands in for Umeng feedback push (no push service here): init is accepted and does nothing.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush {
    private static final FeedbackPush INSTANCE = new FeedbackPush();

    public static FeedbackPush getInstance(Context context) {
        return INSTANCE;
    }

    public void init(boolean debug) {
    }
}
