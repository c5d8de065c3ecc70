// Stands in for Umeng feedback (no feedback service here): every call is accepted and does nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }

    public void openAudioFeedback() {
    }

    public void openFeedbackPush() {
    }

    public void updateUserInfo() {
    }
}
