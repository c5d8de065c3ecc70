/*
 * Handles the paged EnrollmentDetail reply for CourseStatusDetailActivity, filling the activity's
 * items, count, load view and list. Unlike its sibling callbacks, it always passes 1 to checkData
 * instead of refreshType. It changes the list's pull mode only when that check passes. When the
 * check fails it still redraws the adapter, so a cleared list shows as empty.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseStatusCallback implements ResponseCallback<ArrayList<EnrollmentDetail>> {
    final CourseStatusDetailActivity activity;
    final int refreshType;

    CourseStatusCallback(CourseStatusDetailActivity activity, int refreshType) {
        this.activity = activity;
        this.refreshType = refreshType;
    }

    @Override
    public void onStart(String loadingMsg) {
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
    public void onResponse(ApiResponse<ArrayList<EnrollmentDetail>> response) {
        // With refreshType 1 the old rows are dropped first, so a page-1 reload that fails the
        // check leaves the list empty rather than showing old rows.
        if (refreshType == 1) {
            activity.items.clear();
        }
        activity.loadView.dismissLoading();
        activity.listView.onRefreshComplete();
        if (CommonUtil.checkData(activity, response, activity.loadView, 1)) {
            activity.count = response.getTotal();
            activity.items.addAll(response.getData());
            if (activity.items.size() > 0) {
                activity.listView.setMode(Mode.BOTH);
            } else {
                activity.listView.setMode(Mode.DISABLED);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.notifyDataSetChanged();
            if (!response.isSuccess())
                activity.showToast(response.getMsg());
        }
    }
}
