/*
 * Configures the Umeng social SDK to share to WeChat friends, WeChat Moments, QQ friends, QZone
 * and Sina Weibo. Every method looks up the controller by the same descriptor string, so all of
 * them act on the service registered under that key. addPlatform only registers SSO handlers. The
 * six-argument setShareContent registers the QQ, QZone and both WeChat handlers and stores share
 * media for each without posting, and its two overloads only build the optional thumbnail before
 * delegating to it. setShareQQHYContent sets up a single chosen platform and then posts at once,
 * reporting through ShareListener.
 */
package com.ixsalin.share;

import android.app.Activity;

import com.ixsalin.R;
import com.ixsalin.config.AppConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/*******************************************
 * <p>
 * 第三方分享集成简版
 * <p>
 * <p>
 * 微信好友、微信朋友圈（新浪、腾讯微博、QQ空间、QQ好友）
 * <p>
 * <p>
 * *****************************************
 */

public class ShareUtil {

    /**
     * 添加三方登录
     * <p>
     * 参数说明： 参数1：当前Activity
     */
    public static void addPlatform(final Activity activity) {
        // The descriptor must be the same string used by the other methods, or handlers set here
        // would go to a different service.
        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

        // 配置SSO
        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
        // 新浪微博
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        String wxappId = activity.getString(R.string.wx_app_id);
        String wxappSecret = activity.getString(R.string.wx_app_key);

        // qq
        String qqappId = activity.getString(R.string.qq_app_id);
        String qqappKey = activity.getString(R.string.qq_app_key);

        // Building a handler alone does nothing with the SDK; addToSocialSDK is what registers it.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, qqappId,
                qqappKey);
        qqSsoHandler.addToSocialSDK();
        // qq空间
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, wxappId,
                wxappSecret);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * 设置分享内容
     *
     * @param activity
     * @param title    分享的标题
     * @param content  分享的内容
     * @param url      分享跳转的链接
     */
    public static void setShareContent(Activity activity, String title,
                                       String content, String url, int thumId) {
        // A resource id of 0 means no thumbnail: image stays null and the six-argument overload
        // falls back to the app icon.
        UMImage image = null;
        if (thumId != 0) {
            image = new UMImage(activity, thumId);
        }
        // The trailing true fills the flag that the six-argument overload never reads.
        setShareContent(activity, title, content, url, image, true);
    }

    /**
     * 设置分享内容
     *
     * @param activity
     * @param title          分享的标题
     * @param content        分享的内容
     * @param url            分享跳转的链接
     * @param umImage        分享的image
     * @param isSDKPlatfrome 未使用
     */
    public static void setShareContent(Activity activity, String title,
                                       String content, String url, UMImage umImage, boolean isSDKPlatfrome) {

        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        // Turns off the SDK's own toasts, then removes Sina and Tencent Weibo, leaving QQ, QZone,
        // WeChat and Moments as the platforms configured below.
        mController.getConfig().closeToast();
        mController.getConfig().removePlatform(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);

        // 默认分享的图片
        UMImage mUMImage = new UMImage(activity, R.drawable.ic_icon);
        // A caller's image replaces the default icon and gets the share URL as its target; this
        // runs before the null-url fallback below, so a null url reaches setTargetUrl as null.
        if (umImage != null) {
            mUMImage = umImage;
            umImage.setTargetUrl(url);
        }

        // A null title becomes the app name and a null url the share_url resource; empty strings
        // are kept as they are.
        if (title == null) {
            title = activity.getString(R.string.app_name);
        }

        if (url == null) {
            url = activity.getString(R.string.share_url);
        }

        // Sets the controller-wide text; each platform media object built below gets its own copy
        // of the content as well.
        mController.setShareContent(content);

        // The QQ friend and QZone handlers are both built from the QQ app id and key.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,
                activity.getString(R.string.qq_app_id),
                activity.getString(R.string.qq_app_key));
        qqSsoHandler.addToSocialSDK();
        // qq空间
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity,
                activity.getString(R.string.qq_app_id),
                activity.getString(R.string.qq_app_key));
        qZoneSsoHandler.addToSocialSDK();

        // Two WeChat handlers use the same id and key; setToCircle(true) on the second makes it
        // the Moments handler.
        UMWXHandler wxHandler = new UMWXHandler(activity, activity.getString(R.string.wx_app_id),
                activity.getString(R.string.wx_app_key));
        wxHandler.addToSocialSDK();
        // 微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(activity,
                activity.getString(R.string.wx_app_id),
                activity.getString(R.string.wx_app_key));
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // 微信分享
        WeiXinShareContent weixinContent = new WeiXinShareContent();

        // "".equals(content) is false for null, so only an empty string skips setShareContent; a
        // null content is still passed through.
        if (!"".equals(content)) {
            weixinContent.setShareContent(content);
        }

        // By this point title and url are non-null, since the fallbacks above have run.
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareMedia(mUMImage);
        weixinContent.setAppWebSite("http://www.share-site.example");
        // Each platform gets its own media object registered on the controller: WeChat here, then
        // Moments, QZone and QQ friends.
        mController.setShareMedia(weixinContent);

        // 微信朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        // 设置分享内容
        if (!"".equals(content)) {
            circleMedia.setShareContent(content);
        }
        // 设置朋友圈title
        circleMedia.setTitle(content);
        // The Moments title on the line above comes from content rather than title, and the image
        // is the caller's or the default icon.
        circleMedia.setShareImage(mUMImage);
        circleMedia.setTargetUrl(url);
        circleMedia.setAppWebSite("http://www.share-site.example");
        mController.setShareMedia(circleMedia);

        // qq空间qzone
        QZoneShareContent qzone = new QZoneShareContent();
        // 设置分享内容
        if (!"".equals(content)) {
            qzone.setShareContent(content);
        }

        // QZone content takes the same url, title and image as the WeChat friend content.
        qzone.setTargetUrl(url);
        qzone.setTitle(title);
        qzone.setShareImage(mUMImage);
        mController.setShareMedia(qzone);

        // QQ friend content mirrors QZone: optional text, then title, image and target URL.
        QQShareContent qqShareContent = new QQShareContent();
        if (!"".equals(content)) {
            qqShareContent.setShareContent(content);
        }
        qqShareContent.setTitle(title);
        qqShareContent.setShareImage(mUMImage);
        qqShareContent.setTargetUrl(url);
        mController.setShareMedia(qqShareContent);
    }

    /**
     * 设置分享内容
     *
     * @param activity
     * @param title    分享的标题
     * @param content  分享的内容
     * @param url      分享跳转的链接
     */
    public static void setShareContent(Activity activity, String title,
                                       String content, String url, String thumnUrl) {
        // A null thumbnail URL leaves image null, so the default icon is used; otherwise UMImage
        // is built from the URL string.
        UMImage image = null;
        if (thumnUrl != null) {
            image = new UMImage(activity, thumnUrl);
        }
        // Delegates with the flag set to true, matching the resource-id overload.
        setShareContent(activity, title, content, url, image, true);
    }

    /**
     * 方法名：setShareQQHYContent
     * <p/>
     * 功能：设置第三方的分享
     * <p/>
     * 传入参数说明 ：media：SHARE_MEDIA.QQ - QQ SHARE_MEDIA.SINA - SINA
     * SHARE_MEDIA.WEIXIN - WX SHARE_MEDIA.WEIXIN_CIRCLE - WX_CIRCLE
     * SHARE_MEDIA.QZONE - QZONE
     */
    public static void setShareQQHYContent(Activity activity, String title, String content, String url,
                                           SHARE_MEDIA media) {
        // Uses the same descriptor as the other methods and turns off the SDK's own toasts before
        // setting up the single platform.
        UMSocialService mController = UMServiceFactory
                .getUMSocialService("com.umeng.share");
        mController.getConfig().closeToast();

        // 默认分享的图片
        UMImage mUMImage = new UMImage(activity, R.drawable.ic_launcher);

        // 分享的url
        if (url == null) {
            // A null url falls back to AppConstants.appStoreUrl here, not to the share_url
            // resource used by setShareContent.
            url = AppConstants.appStoreUrl;
        }
        // The image is always the launcher icon here; callers cannot pass their own, and its
        // target is the resolved url.
        mUMImage.setTargetUrl(url);

        // The controller-wide text is set whichever platform is chosen, before the
        // platform-specific branch.
        mController.setShareContent(content);

        // Only the chosen platform gets a handler and a media object; for a media other than these
        // five, nothing platform-specific is added, yet postShare below still runs with that
        // media.
        if (media == SHARE_MEDIA.QQ) {
            // QQ好友
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,
                    activity.getString(R.string.qq_app_id),
                    activity.getString(R.string.qq_app_key));
            // Registers the QQ handler before its content is built, as in setShareContent.
            qqSsoHandler.addToSocialSDK();
            QQShareContent qqShareContent = new QQShareContent();

            if (!"".equals(content)) {
                qqShareContent.setShareContent(content);
            }

            qqShareContent.setTitle(title);
            qqShareContent.setShareImage(mUMImage);
            qqShareContent.setTargetUrl(url);
            mController.setShareMedia(qqShareContent);
        } else if (media == SHARE_MEDIA.QZONE) {
            // qq空间qzone
            QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity,
                    activity.getString(R.string.qq_app_id),
                    activity.getString(R.string.qq_app_key));
            // QZone is registered with the QQ app id and key, as in setShareContent.
            qZoneSsoHandler.addToSocialSDK();

            QZoneShareContent qzone = new QZoneShareContent();
            // 设置分享内容
            if (!"".equals(content)) {
                qzone.setShareContent(content);
            }

            qzone.setTargetUrl(url);
            qzone.setTitle(title);
            qzone.setShareImage(mUMImage);
            mController.setShareMedia(qzone);
        } else if (media == SHARE_MEDIA.SINA) {
            // 新浪微博
            mController.getConfig().setSsoHandler(new SinaSsoHandler());
            // The launcher image is given to the Sina content both through the constructor and
            // again through setShareImage below.
            SinaShareContent sinaContent = new SinaShareContent(mUMImage);
            sinaContent.setTitle(title);

            if (!"".equals(content)) {
                sinaContent.setShareContent(content);
            }

            sinaContent.setTargetUrl(url);
            sinaContent.setShareImage(mUMImage);
            mController.setShareMedia(sinaContent);
        } else if (media == SHARE_MEDIA.WEIXIN) {
            // 微信好友
            UMWXHandler wxHandler = new UMWXHandler(activity,
                    activity.getString(R.string.wx_app_id),
                    activity.getString(R.string.wx_app_key));
            // Only the friend handler is registered here; Moments has its own branch below.
            wxHandler.addToSocialSDK();
            WeiXinShareContent weixinContent = new WeiXinShareContent();

            if (!"".equals(content)) {
                weixinContent.setShareContent(content);
            }

            weixinContent.setTitle(title);
            weixinContent.setTargetUrl(url);
            weixinContent.setShareMedia(mUMImage);
            mController.setShareMedia(weixinContent);
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // 微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(activity,
                    activity.getString(R.string.wx_app_id),
                    activity.getString(R.string.wx_app_key));
            // setToCircle(true) is what makes this WeChat handler the Moments one rather than the
            // friend one.
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();

            CircleShareContent circleMedia = new CircleShareContent();
            // 设置分享内容
            if (!"".equals(content)) {
                circleMedia.setShareContent(content);
            }

            // 设置朋友圈title
            circleMedia.setTitle(content);
            circleMedia.setShareImage(mUMImage);
            circleMedia.setTargetUrl(url);
            mController.setShareMedia(circleMedia);
        }

        // Posts right away to the given media; ShareListener toasts the start and the result on
        // the same activity.
        mController.postShare(activity, media, new ShareListener(activity));
    }

}
