/*
 * Handles one page of the homework list. It dismisses the dialog, ends the pull-refresh, replaces
 * the records on page 1 or appends otherwise, and stores the total in pageIndex. It then switches
 * between the list header and the empty rank layout, sets the pull mode and, when there are
 * records, loads the rank list. On error it only stops the dialog and the refresh.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

/**
 * 作业列表
 */
class HomeworkListCallback implements ResponseCallback<ArrayList<HomeworkDetail>> {
    final HomeworkRecordActivity activity;
    /**
     * Page this request was made for, fixed at creation; the value 1 means the records are
     * replaced rather than appended.
     */
    final int requestPage;

    HomeworkListCallback(HomeworkRecordActivity homeworkRecordActivity, int requestPage){
        this.activity = homeworkRecordActivity;
        this.requestPage = requestPage;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<HomeworkDetail>> response) {
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
        if (requestPage == 1) {
            // Cleared before the data is checked, so a failed page-1 reload leaves the list empty.
            activity.records.clear();
        }
        if (CommonUtil.checkData(activity.getBaseContext(),response, activity.netLayout, requestPage)) {
            // The total feeds RefreshListener's check: with a total of 120 and currentPage 2, 120
            // > 100 loads page 3; at page 3, 120 > 150 fails and no more is loaded.
            activity.pageIndex = response.getTotal();
            activity.records.addAll(response.getData());
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
        // The layout swap uses the activity's currentPage, not requestPage, and happens only on
        // page 1; the rank list is reloaded on every page that has records.
        if (activity.records.size() > 0) {
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            if (activity.currentPage == 1) {
                activity.rankLayout.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.VISIBLE);
            }
            activity.loadRankList(activity.homeworkDetail);
        } else {
            activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (activity.currentPage == 1) {
                activity.rankLayout.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.GONE);
            }
            // The badge shown depends on which rank layout is visible at this point.
            if (activity.rankLayout.getVisibility() == View.VISIBLE) {
                activity.rankClickLayout.setVisibility(View.GONE);
                activity.firstPlaceBadge.setVisibility(View.VISIBLE);
            } else {
                activity.altRankClickLayout.setVisibility(View.GONE);
                activity.altBadge.setVisibility(View.VISIBLE);
            }
        }
        // Called after the page-1 clear as well, so the adapter never lags behind records.
        activity.adapter.notifyDataSetChanged();
    }


    @Override
    public void onStart(String tag) {

    }
}
