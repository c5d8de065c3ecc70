// Stands in for Umeng social share: what one platform's share content holds; all is accepted.
package com.umeng.socialize.media;

public class BaseShareContent {

    public void setShareContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setShareMedia(UMImage image) {
    }

    public void setAppWebSite(String url) {
    }
}
