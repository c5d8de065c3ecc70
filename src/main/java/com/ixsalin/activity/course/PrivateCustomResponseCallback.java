/*
 * Handles replies to the private-custom list request for InputPrivateCustomActivity. onStart
 * empties the shared list and shows the loading dialog. onResponse dismisses the dialog, hides the
 * no-data view, and appends data when CommonUtil.checkData accepts the response. It also resizes
 * the network frame to listHeight if nothing is listed, then refreshes the adapter. An error only
 * dismisses the dialog.
 */
package com.ixsalin.activity.course;

import android.widget.LinearLayout;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseApplyDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class PrivateCustomResponseCallback implements ResponseCallback<ArrayList<CourseApplyDetail>> {
    final InputPrivateCustomActivity activity;

    PrivateCustomResponseCallback(InputPrivateCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.campusCourses.clear();
        // Notifies right after clearing, so the list view drops the old rows before the new
        // request finishes.
        activity.itemAdapter.notifyDataSetChanged();
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<CourseApplyDetail>> response) {
        activity.loadingDialog.dismiss();
        activity.networkLayout.dismissNoDataView();
        if (CommonUtil.checkData(activity.getBaseContext(), response, activity.networkLayout, 1)) {
            ArrayList<CourseApplyDetail> applyDetails = response.getData();
            activity.campusCourses.addAll(applyDetails);
        }

        // This runs for both rejected and empty responses, sizing the frame to the height computed
        // on window focus.
        if (activity.campusCourses.size() == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.listHeight);
            activity.networkLayout.setLayoutParams(params);
        }

        activity.itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(HttpException e) {
        activity.loadingDialog.dismiss();
    }
}
