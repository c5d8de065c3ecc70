/*
 * Receives the paged EnrollmentDetail reply for CourseListFragment and writes it into the
 * fragment's dataList, loading frame and pull-to-refresh list. A refreshType of 1 replaces the
 * rows; any other value appends to them. After each reply, the list pulls in both directions only
 * if it holds rows, and the adapter is then redrawn.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseListCallback implements ResponseCallback<ArrayList<EnrollmentDetail>> {
    final CourseListFragment fragment;
    final int refreshType;

    CourseListCallback(CourseListFragment fragment, int refreshType) {
        this.fragment = fragment;
        this.refreshType = refreshType;
    }

    @Override
    public void onStart(String loadingMsg) {
        // The full-screen loading view appears only while the list is empty, so a paging request
        // over existing rows shows none.
        if (fragment.dataList.size() == 0) {
            fragment.loadFrame.showLoading();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        fragment.listView.onRefreshComplete();
        fragment.loadFrame.dismissLoading();
        fragment.loadFrame.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<EnrollmentDetail>> response) {
        fragment.listView.onRefreshComplete();
        fragment.loadFrame.dismissLoading();
        if (refreshType == 1) {
            // The list is cleared before checkData runs, so a failed page-1 reply still leaves it
            // empty.
            fragment.dataList.clear();
        }
        if (CommonUtil.checkData(fragment.getActivity(), response,
                fragment.loadFrame, refreshType)) {
            fragment.currentPage = response.getTotal();
            fragment.dataList.addAll(response.getData());
        } else {
            if (!response.isSuccess())
                fragment.showToast(response.getMsg());
        }
        if (fragment.dataList.size() > 0) {
            fragment.listView.setMode(Mode.BOTH);
        } else {
            fragment.listView.setMode(Mode.DISABLED);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
