/*
 * Callback for the homework statistics request. It shows the activity's loading dialog when the
 * request starts and dismisses it on both error and response. Valid data goes to showStats; a
 * response that reports failure shows its message as a toast.
 */
package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PaperStat;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 作业详情
 */
class HomeworkDetailCallback implements ResponseCallback<PaperStat> {
    final HomeworkRecordActivity activity;

    HomeworkDetailCallback(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<PaperStat> response) {
        activity.loadingDialog.dismiss();
        // When checkData rejects the data but the response still reports success, nothing is
        // shown.
        if (CommonUtil.checkData(activity.getBaseContext(), response)) {
            activity.showStats(response.getData());
        } else {
            if (!response.isSuccess()) {
                activity.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onStart(String tag) {
        // The dialog is created first because onStart is where loadingDialog is first used here.
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }
}
