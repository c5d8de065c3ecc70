// Stands in for Umeng social share: its listener interfaces.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SnsPostListener {
        void onStart();

        /** status 200 is success. */
        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }
}
