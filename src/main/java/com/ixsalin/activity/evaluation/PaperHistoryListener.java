/*
 * Receives one page of test history and merges it into the activity's paperHistory list, then
 * updates the pull mode, the empty-state layout and the adapter. Page 1 replaces the list and
 * later pages append to it.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PaperDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

// 评测历史记录
class PaperHistoryListener implements ResponseCallback<ArrayList<PaperDetail>> {
    final PaperHistoryRecordActivity activity;
    final int pageIndex;

    PaperHistoryListener(PaperHistoryRecordActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onStart(String apiCode) {

    }

    @Override
    public void onErrorResponse(HttpException ex) {
        // Both outcomes dismiss the loading dialog and end the refresh, so the list does not stay
        // in its refreshing state.
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<PaperDetail>> response) {
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
        // The list is cleared before the check, so a failed refresh of page 1 leaves the list
        // empty and the empty layout is shown.
        if (pageIndex == 1) {
            activity.paperHistory.clear();
        }
        if (CommonUtil.checkData(activity.getBaseContext(), response, activity.networkLayout, pageIndex)) {
            // selectedIndex receives the total count reported by the server.
            activity.selectedIndex = response.getTotal();
            activity.paperHistory.addAll(response.getData());
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }

        // The mode follows the whole accumulated list, not just this page: any rows keep both pull
        // directions on, and no rows disable pulling. The visibility swap checks the activity's
        // pageNumber, not this callback's pageIndex.
        if (activity.paperHistory.size() > 0) {
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);

            if (activity.pageNumber == 1) {
                activity.contentLayout.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);

            if (activity.pageNumber == 1) {
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.GONE);
            }
        }

        activity.recordAdapter.notifyDataSetChanged();
    }
}
