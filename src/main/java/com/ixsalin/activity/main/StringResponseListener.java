/*
 * Handles the response to an advertisement-screen request. A response with code 1 resets the
 * activity's launchCount to 0 and stores it under viewsKey. Errors and other codes leave the count
 * unchanged.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

class StringResponseListener implements ResponseCallback<String> {
    final AdvertisementActivity activity;

    StringResponseListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(HttpException e) {
    }

    @Override
    public void onStart(String starting_work) {

    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        if (response.getCode() == 1) {
            activity.launchCount = 0;
            activity.app.setShareValues(AppConstants.viewsKey, activity.launchCount);
        }
    }
}
