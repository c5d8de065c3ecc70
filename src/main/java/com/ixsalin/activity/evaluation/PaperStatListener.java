/*
 * Handles the paper statistics request, then chains the history request for the activity's current
 * pageNumber. The dialog shown in onStart is not closed in onResponse; PaperHistoryListener
 * dismisses the same loadingDialog field when the history response arrives.
 */
package com.ixsalin.activity.evaluation;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PaperStatDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

// 试卷分析
class PaperStatListener implements ResponseCallback<PaperStatDetail> {
    final PaperHistoryRecordActivity activity;

    PaperStatListener(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String apiCode) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        // After an HTTP error only the dialog closes, and no history request is made from here.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(ApiResponse<PaperStatDetail> response) {
        if (CommonUtil.checkData(activity.getBaseContext(), response)) {
            // Statistics are shown only when present, and a null stat still moves on to the
            // history load.
            if (response.getData().getPaperStat() != null) {
                activity.showStatistics(response.getData().getPaperStat());
            }
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
        // 获取测试历史数据
        activity.taskPaperHistory(activity.pageNumber);
    }
}
