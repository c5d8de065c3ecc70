/*
 * Handles the homework detail request for HomeworkDetailActivity. On start it shows a loading
 * dialog and resets the load view; a network error shows the load-failure view. Accepted data is
 * stored, the title is set, the pages are built, and a guide image appears once. Rejected data
 * shows the no-data view.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkList;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class HomeworkDetailResponseCallback implements ResponseCallback<HomeworkList> {
    final HomeworkDetailActivity activity;

    HomeworkDetailResponseCallback(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.initLoadingDialog();
        activity.loadingDialog.show();
        // Clears any earlier failure or no-data state before a new attempt.
        activity.loadView.reset();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
        activity.loadView.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<HomeworkList> response) {
        activity.loadingDialog.dismiss();

        if (CommonUtil.checkData(activity.getBaseContext(), response)) {
            activity.homeworkData = response.getData();
            // The title shows position 1 out of the number of list entries, matching the first
            // page displayed.
            activity.initTitleBar("\u8bfe\u540e\u4f5c\u4e1a(1/"
                    + activity.homeworkData.getListArray().size() + ")");
            activity.showPages();

            if (!activity.app
                    .getShareBooleanValues("homework_novice_guide")) {
                // The flag is saved before the guide appears, so the guide is shown only while the
                // stored preference is unset.
                activity.app.setShareValues("homework_novice_guide", true);
                // 显示新手引导图
                activity.imageView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.loadView.showNoDataView();
            // The toast appears only when the server reported failure; otherwise only the no-data
            // view is shown.
            if (!response.isSuccess())
                activity.showToast(response.getMsg());
        }
    }
}
