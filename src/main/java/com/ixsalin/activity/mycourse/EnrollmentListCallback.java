/*
 * Applies the paged EnrollmentDetail reply to EnrollmentListFragment2. It ends the refresh, hides
 * loading and clears dataList when refreshType is 1. If checkData passes, it then stores the
 * server total and appends the rows. The list's pull mode follows whether dataList has rows, and
 * the adapter redraws at the end.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class EnrollmentListCallback implements ResponseCallback<ArrayList<EnrollmentDetail>> {
    final EnrollmentListFragment2 fragment;
    final int refreshType;

    EnrollmentListCallback(EnrollmentListFragment2 fragment, int refreshType) {
        this.fragment = fragment;
        this.refreshType = refreshType;
    }

    @Override
    public void onStart(String loadingMsg) {
        if (fragment.dataList.size() == 0) {
            fragment.loadingLayout.showLoading();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.dismissLoading();
        fragment.loadingLayout.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<EnrollmentDetail>> response) {
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.dismissLoading();
        // refreshType is the page number passed in by loadData, so only a page-1 request replaces
        // the rows; later pages append.
        if (refreshType == 1) {
            fragment.dataList.clear();
        }
        if (CommonUtil.checkData(fragment.getActivity(), response,
                fragment.loadingLayout, refreshType)) {
            // total is what EnrollmentRefreshListener compares against to decide whether another
            // page exists.
            fragment.total = response.getTotal();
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
        fragment.listAdapter.notifyDataSetChanged();
    }
}
