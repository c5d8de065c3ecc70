/*
 * Handles the result of one page of enrollments for an EnrollmentListFragment, updating its item
 * list, total, pull mode and loading layout. onStart shows the loading view only while the list is
 * empty, so paging through a filled list shows no spinner. onResponse and onErrorResponse both end
 * the refresh gesture and dismiss loading first.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseClassesCallback implements ResponseCallback<ArrayList<EnrollmentDetail>> {
    final EnrollmentListFragment fragment;
    /**
     * Passed on to CommonUtil.checkData; the value 1 also makes onResponse clear the current items
     * before adding the new page, as a pull-down reload needs.
     */
    final int mode;

    CourseClassesCallback(EnrollmentListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onStart(String url) {
        if(fragment.items.size() == 0)
        {
            fragment.loadingLayout.showLoading();
        }
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.dismissLoading();
        fragment.loadingLayout.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<EnrollmentDetail>> response) {
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.dismissLoading();
        if (mode == 1) {
            fragment.items.clear();
        }
        if (CommonUtil.checkData(fragment.getActivity(),
                response, fragment.loadingLayout, mode)) {
            fragment.total = response.getTotal();
            fragment.items.addAll(response.getData());
        } else if (!response.isSuccess()) {
            fragment.showToast(response.getMsg());
        }

        // Pulling both ways stays on only while something is listed; an empty list gets mode
        // DISABLED, so no pull gesture is possible until a later load adds items.
        if (fragment.items.size() > 0) {
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
