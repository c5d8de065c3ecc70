// Stands in for Umeng social share: a share service's settings; all are accepted.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public void setSsoHandler(UMSsoHandler handler) {
    }

    public void closeToast() {
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
    }
}
