/*
 * Receives the outcome of the advertisement image download started by StartActivity.downLoadFile.
 * It records the saved path in shared values under savePathKey, and then closes the start screen.
 */
package com.ixsalin.activity.main;

import com.ixsalin.adapter.DownloadCallback;
import com.ixsalin.config.AppConstants;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class AdvertisementDownloadCallback implements DownloadCallback {
    final StartActivity activity;

    AdvertisementDownloadCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // On the next launch, SplashRunnable shows the advertisement only if this saved path is
        // non-empty. A missing file therefore stores "" rather than a path.
        if (responseInfo.result.exists()) {
            activity.app2.setShareValues(AppConstants.savePathKey, responseInfo.result.getAbsolutePath());
        } else {
            activity.app2.setShareValues(AppConstants.savePathKey, "");
        }
        activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed download also clears the path, so the stale image is never shown, and the
        // screen still closes.
        activity.app2.setShareValues(AppConstants.savePathKey, "");
        activity.finish();
    }
}
