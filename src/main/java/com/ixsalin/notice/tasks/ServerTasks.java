/*
 * Static entry points that send HTTP requests through HttpHelper, each pairing an endpoint with a
 * callback, a fastjson type token and request parameters. One refreshes the stored QQ group key.
 * One marks a homework notice read and drops the reply. One fetches notice counts and hands them
 * to an optional handler.
 */
package com.ixsalin.notice.tasks;

import android.content.Context;
import android.os.Handler;

import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.util.CommonUtil;
import com.elsavan.app.BaseApplication;

public class ServerTasks {

    public static void refreshQQToken(Context context){
        final BaseApplication application = (BaseApplication) context.getApplicationContext();
        HttpHelper.sendRequest(context, ApiEndpoints.qqGroupUrl, new QqGroupCallback(application),
                new QqGroupTypeToken().getType(), ApiRequests.getQQ());
    }

    public static void taskHomeworkNoticeRead(Context context, String id) {
        HttpHelper.sendRequest(context, ApiEndpoints.readHomeworkNoticeUrl, new EmptyStringCallback(),
                new StringTypeToken().getType(), ApiRequests.getRequestParamsForMain(id));
    }

    public static void taskNoticeDataForPar(Context context, Handler handler) {
        // The parameters use the stored device token and the app version. The token is the client
        // id that PushReceiver saves on action 10002.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        HttpHelper.sendRequest(context, ApiEndpoints.noticeNumberListUrl, new NoticeListCallback(application, handler),
                new NoticeListTypeToken().getType(), ApiRequests.getRequestParamsForMain(application.getShareValues(AppConstants.deviceTokenKey), CommonUtil.getVersion(context)));
    }
}
