/*
 * Loads the homework list for SmartStudentActivity. Every homework is added to the popup list, and
 * the first one with student status 9 becomes the selected homework: its id is marked in the popup
 * adapter and starts a rank list load, and its name goes into the marquee.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SmartStudentHomeworkCallback implements ResponseCallback<ArrayList<HomeworkDetail>> {
    final SmartStudentActivity activity;

    SmartStudentHomeworkCallback(SmartStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.netFrame.showLoading();
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        activity.netFrame.dismissLoading();
        activity.netFrame.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<HomeworkDetail>> response) {
        activity.netFrame.dismissLoading();
        if (CommonUtil.checkData(activity,
                response, activity.netFrame, 1)) {

            // isFirst limits the selection to one homework; if none has status 9, no rank load
            // starts here.
            boolean isFirst = true;
            for (HomeworkDetail hDetail : response.getData()) {

                if (isFirst
                        && hDetail.getStudentHomework().getStatus() == 9) {
                    activity.rankParam = hDetail.getHomework()
                            .getId();
                    activity.popupAdapter.setH_id(activity.rankParam);
                    activity.loadRankList();
                    isFirst = false;
                    activity.marqueeView.setText(hDetail.getHomework().getName());
                }
                // Appended to whatever popupItems already holds; nothing is cleared first.
                activity.popupItems.add(hDetail.getHomework());
            }
            activity.popupAdapter.notifyDataSetChanged();
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }
}
