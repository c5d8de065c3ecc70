/*
 * Handles the advertisement info response requested by StartActivity.taskAdvertisementLists. With
 * a valid advertisement, it caches the detail and downloads the image only when the ad is
 * currently live and its URL differs from the one already recorded. Otherwise it just closes the
 * screen. An empty response clears the cached detail and both stored paths, so no ad is shown
 * later.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.AdvertisementDetail;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.LessonVideo;
import com.lidroid.xutils.exception.HttpException;
import com.tools.util.DataStore;

class AdvertisementResponseListener implements ResponseCallback<AdvertisementDetail> {
    final StartActivity activity;

    AdvertisementResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(HttpException e) {
        activity.finish();
    }

    @Override
    public void onStart(String starting_work) {

    }

    @Override
    public void onResponse(ApiResponse<AdvertisementDetail> response) {
        if (response.getData() != null && response.getData().getAdvertisement() != null) {

            AdvertisementDetail detail = response.getData();
            LessonVideo advertisement = detail.getAdvertisement();
            DataStore.saveData("AdvertisementDetail", detail, activity);
            // Start and end times arrive in seconds. The 1000L factor makes the product a long in
            // milliseconds, for example 1700 s becomes 1700000 ms.
            long startTime = advertisement.getStart_time() * 1000L;
            long endTime = advertisement.getEnd_time() * 1000L;
            long nowTime = System.currentTimeMillis();

            // The time window is exclusive at both ends. picPathKey holds the URL StartActivity
            // copied from the previous cached detail, so an unchanged URL skips a repeat download.
            if (!(nowTime < endTime && nowTime > startTime) || activity.app2.getShareValues(AppConstants.picPathKey).equals(response.getData().getFile().getUrl())) {
                activity.finish();
            } else {
                activity.downLoadFile(response.getData().getFile().getUrl());
            }
        } else {
            activity.app2.setShareValues(AppConstants.picPathKey, "");
            activity.app2.setShareValues(AppConstants.savePathKey, "");
            DataStore.saveData("AdvertisementDetail", null, activity);
            activity.finish();
        }
    }
}
