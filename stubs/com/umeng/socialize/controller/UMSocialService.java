// Stands in for Umeng social share (no share platform is reachable here): content is accepted,
// and a share starts and then fails.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
    /** The status postShare reports: no platform could be reached (200 would be success). */
    public static final int NO_PLATFORM = -1;

    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity = new SocializeEntity();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
    }

    public void setShareMedia(BaseShareContent content) {
    }

    /** Tells the listener onStart, then onComplete with NO_PLATFORM. */
    public void postShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, NO_PLATFORM, entity);
        }
    }
}
