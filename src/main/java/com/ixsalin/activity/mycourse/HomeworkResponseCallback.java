/*
 * Applies homework list replies to HomeworkActivity: page 1 replaces the items and later pages
 * append to them. The list's pull mode follows whether any items exist, and the refresh state ends
 * on both errors and responses.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class HomeworkResponseCallback implements ResponseCallback<ArrayList<HomeworkDetail>> {
    final HomeworkActivity activity;
    
    HomeworkResponseCallback(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadView.showLoadFail(0);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<HomeworkDetail>> response) {
        activity.loadView.dismissLoading();
        if (activity.page == 1) {
            // Cleared before the data check, so a rejected page-1 reply leaves the list empty.
            activity.items.clear();
        }
        if (CommonUtil.checkData(activity, response, activity.loadView, 1)) {
            // The total feeds HomeworkRefreshListener's check for further pages.
            activity.count = response.getTotal();
            activity.items.addAll(response.getData());
        } else {
            if (!response.isSuccess()) {
                activity.showToast(response.getMsg());
            }
        }
        // Pulling is disabled for an empty list and enabled in both directions once there is
        // anything to show.
        if (activity.items.size() > 0) {
            activity.listView.setMode(Mode.BOTH);
        } else {
            activity.listView.setMode(Mode.DISABLED);
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onStart(String url) {
        // The full loading view appears only when nothing is listed yet; refreshing a filled list
        // relies on the pull indicator.
        if (activity.items.size() == 0) {
            activity.loadView.showLoading(); // 加载信息，显示加载图标
        }
    }
}
