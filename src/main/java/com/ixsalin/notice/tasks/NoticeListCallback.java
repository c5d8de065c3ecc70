/*
 * Turns a successful notice-count response into shared values: whether the message and parent
 * indicators show, their counts and the parent notice ids. It then pings an optional handler with
 * message 200. Errors, the start event and unsuccessful responses change nothing.
 */
package com.ixsalin.notice.tasks;

import android.os.Handler;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.NoticeBatch;
import com.elsavan.app.BaseApplication;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

final class NoticeListCallback implements ResponseCallback<ArrayList<NoticeBatch>> {

    final BaseApplication application;

    final Handler handler;

    NoticeListCallback(BaseApplication application, Handler handler) {
        this.application = application;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(HttpException e) {

    }

    @Override
    public void onResponse(ApiResponse<ArrayList<NoticeBatch>> response) {
        // Both show flags are cleared first, so a type absent from the list ends up hidden.
        if (response.isSuccess()) {
            application.setShareValues(AppConstants.messageIsShowKey, false);
            application.setShareValues(AppConstants.parentIsShowKey, false);
            List<NoticeBatch> data = response.getData();
            if (data != null) {
                // Type 5 sets the parent flag, count and notice ids, and type 4 sets the message
                // flag and count. Other types are skipped, and if a type repeats, its later entry
                // wins.
                for (int i = 0, length = data.size(); i < length; i++) {
                    NoticeBatch item = data.get(i);
                    if (item.getType() == 5) {
                        application.setShareValues(AppConstants.parentIsShowKey, true);
                        application.setShareValues(AppConstants.parentNumKey, item.getNumber());
                        application.setShareValues(AppConstants.parNoticeIdsKey, item.getNoticeIds());
                    } else if (item.getType() == 4) {
                        application.setShareValues(AppConstants.messageIsShowKey, true);
                        application.setShareValues(AppConstants.messageNumKey, item.getNumber());
                    }
                }
            } else {
                // With no data, both flags are cleared again, the counts reset to 0 and the parent
                // ids to an empty string.
                application.setShareValues(AppConstants.parentIsShowKey, false);
                application.setShareValues(AppConstants.parentNumKey, 0);
                application.setShareValues(AppConstants.parNoticeIdsKey, "");
                application.setShareValues(AppConstants.messageIsShowKey, false);
                application.setShareValues(AppConstants.messageNumKey, 0);
            }

            // The handler is told once, after every value is written.
            if (handler != null) {
                handler.sendEmptyMessage(200);
            }
        }
    }

    @Override
    public void onStart(String url) {

    }
}
