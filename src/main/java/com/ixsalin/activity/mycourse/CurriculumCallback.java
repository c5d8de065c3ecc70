/*
 * Handles the paged OtherCourseDetail reply for CurriculumActivity, updating its items, count,
 * load view and list. A refreshType of 1 clears the rows before new ones are added. The adapter is
 * redrawn after every reply, whether or not the data check passes.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OtherCourseDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CurriculumCallback implements ResponseCallback<ArrayList<OtherCourseDetail>> {
    final CurriculumActivity activity;
    final int refreshType;

    CurriculumCallback(CurriculumActivity activity, int refreshType) {
        this.activity = activity;
        this.refreshType = refreshType;
    }

    @Override
    public void onStart(String loadingMsg) {
        // Loading is shown only while there are no rows, so only a first load displays it.
        if (activity.items.size() == 0) {
            activity.loadView.showLoading();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadView.dismissLoading();
        activity.loadView.showLoadFail(0);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<OtherCourseDetail>> response) {
        activity.loadView.dismissLoading();
        activity.listView.onRefreshComplete();
        if (refreshType == 1) {
            activity.items.clear();
        }
        // Unlike the other list callbacks, this one passes the activity's current page to
        // checkData instead of refreshType. The list's pull mode changes only when this check
        // passes.
        if (CommonUtil.checkData(activity, response, activity.loadView, activity.page)) {
            activity.count = response.getTotal();
            activity.items.addAll(response.getData());
            if (activity.items.size() > 0) {
                activity.listView.setMode(Mode.BOTH);
            } else {
                activity.listView.setMode(Mode.DISABLED);
            }
        } else {
            if (!response.isSuccess())
                activity.showToast(response.getMsg());
        }
        activity.adapter.notifyDataSetChanged();
    }
}
