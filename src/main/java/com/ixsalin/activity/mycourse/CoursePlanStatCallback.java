/*
 * Handles the plan statistics request of ProcessCourseDetail, filling the completed and remaining
 * counts, a progress bar, a percentage and a date line. Data is used only for code 0 with a plan
 * stat present; otherwise only loading is dismissed.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CoursePlan;
import com.ixsalin.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;

class CoursePlanStatCallback implements ResponseCallback<CoursePlan> {
    final ProcessCourseDetail activity;

    CoursePlanStatCallback(ProcessCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        activity.networkLayout.dismissLoading();
        activity.networkLayout.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<CoursePlan> response) {
        activity.networkLayout.dismissLoading();
        if (response != null && response.getCode() == 0) {
            CoursePlan data = response.getData();
            if (data.getPlanStat() != null) {
                // Both counts are kept on the activity, so they stay available after this
                // callback.
                activity.planNumber = data.getPlanStat().getNumber();
                activity.overNumber = data.getPlanStat().getOver_number();
                // With number 10 and over_number 4: titleText 4, statusText 6, progress 0.4,
                // rankText 40. A zero number gives per 0.
                int remaining = activity.planNumber - activity.overNumber;
                float per = activity.planNumber == 0 ? 0f : (float) activity.overNumber
                        / (float) activity.planNumber;
                activity.titleText.setText(activity.overNumber + "");
                activity.statusText.setText(remaining + "");
                activity.progressBar.setProgress(per);
                // The percentage is truncated: 2 of 3 gives per 0.6666 and the text 66.
                activity.rankText.setText(((int) (per * 100)) + "");
                // Only the part of campusTime before the first hyphen is appended; a campusTime of
                // 08:00-09:30 puts 08:00 after the date.
                int index = activity.campusTime.indexOf("-");
                activity.scoreText.setText(CommonUtils.get_MDDate(data
                        .getCourseDate().getTime())
                        + activity.campusTime.substring(0, index));
            }
        }
    }
}
