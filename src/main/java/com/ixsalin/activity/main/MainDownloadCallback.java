/*
 * Reports an app update download through a notification and toasts, and records progress in shared
 * values under downloadStartKey. The codes are 1 for started, 3 for done and 2 for failed. onStart
 * must run first, because onLoading and onSuccess use the activity's downloadNotification and
 * notification id 0. A successful download stores the file path under downloadUrlKey and then
 * calls installApk on that file.
 */
package com.ixsalin.activity.main;

import android.app.PendingIntent;
import android.content.Intent;

import com.ixsalin.R;
import com.ixsalin.adapter.DownloadCallback;
import com.ixsalin.config.AppConstants;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.tools.util.Logger;

import java.io.File;

class MainDownloadCallback implements DownloadCallback {
    final MainActivity activity;

    MainDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

        Logger.d("dev", "开始下载");
        // Runs before the notification's views are touched here and in the later callbacks.
        activity.initNotification();

        activity.downloadNotification.contentView.setTextViewText(R.id.t1, activity.getString(R.string.soft_upgrade_download_start));
        activity.showToast(activity.getString(R.string.soft_upgrade_download_start));

        activity.app.setShareValues(AppConstants.downloadStartKey, 1);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // The percentage is computed in double and then truncated. For example, 512 of 2048 bytes
        // gives 0.25 × 100 = 25%. The byte counts are cast to int for the progress bar.
        activity.downloadNotification.contentView.setTextViewText(R.id.progressTextView, (int) ((double) current / total * 100) + "%");
        activity.downloadNotification.contentView.setProgressBar(R.id.progressBar, (int) total, (int) current, false);
        activity.notificationManager.notify(0, activity.downloadNotification);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        activity.downloadNotification.contentView.setTextViewText(R.id.t1, activity.getString(R.string.soft_upgrade_download_done));
        String downloadUrl = responseInfo.result.getAbsolutePath();
        activity.app.setShareValues(AppConstants.downloadUrlKey, downloadUrl);
        activity.app.setShareValues(AppConstants.downloadStartKey, 3);

        Intent i = new Intent();

        // An empty intent under request code R.string.app_name replaces any earlier pending intent
        // because of FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = PendingIntent.getActivity(activity, R.string.app_name, i, PendingIntent.FLAG_UPDATE_CURRENT);
        activity.downloadNotification.contentIntent = contentIntent;

        // The notification is cancelled and re-posted under the same id, so the finished state
        // replaces the progress view.
        activity.notificationManager.cancel(0);
        activity.notificationManager.notify(0, activity.downloadNotification);

        activity.installApk(new File(downloadUrl));
        Logger.d("dev", "responseInfo.result" + responseInfo.result.getAbsolutePath());
        Logger.d("dev", "下载完成");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showToast(activity.getString(R.string.soft_upgrade_download_fail));
        activity.app.setShareValues(AppConstants.downloadStartKey, 2);
        // The progress notification is removed on failure, and code 2 records the failed state.
        activity.notificationManager.cancel(0);
    }
}
