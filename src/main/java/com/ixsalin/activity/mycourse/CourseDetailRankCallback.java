/*
 * Handles the rank list request of ProcessCourseDetail. The network layout shows loading while the
 * request runs. On any response the header is revealed, the body turns gray and the title is sized
 * to half the display height, and the ranks then go to showRankChart.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.StudentRankDetail;
import com.ixsalin.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseDetailRankCallback implements ResponseCallback<ArrayList<StudentRankDetail>> {
    final ProcessCourseDetail activity;

    CourseDetailRankCallback(ProcessCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        activity.networkLayout.showLoading();
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        activity.networkLayout.dismissLoading();
        activity.networkLayout.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<StudentRankDetail>> response) {
        activity.networkLayout.dismissLoading();
        activity.bodyLayout.setBackgroundColor(activity.getResources()
                .getColor(R.color.page_bg_gray));
        activity.headerLayout.setVisibility(View.VISIBLE);
        // Example: a display height of 1920 gives the title a height of 960 at full parent width.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getDisplayHeight(activity) / 2);
        activity.titleText.setLayoutParams(lParams);
        // The layout changes above happen even for a null or failed response; only code 0 passes
        // the data to the chart.
        if (response != null && response.getCode() == 0) {
            ArrayList<StudentRankDetail> temp = response.getData();
            activity.showRankChart(temp);
        }
    }
}
