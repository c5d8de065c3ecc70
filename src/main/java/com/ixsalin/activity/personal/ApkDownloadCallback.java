/*
 * Drives a progress notification and a shared download-state value for an APK download started
 * from SettingActivity. onStart builds the notification and stores state 1. onLoading updates the
 * percent text and the progress bar. onSuccess stores the file path and state 3, posts the
 * notification again and passes the file to installApk. onFailure stores state 2 and removes the
 * notification. The notification and notificationManager are fields of the activity, so
 * initNotification in onStart must run before the other callbacks use them.
 */
package com.ixsalin.activity.personal;

import android.app.PendingIntent;
import android.content.Intent;

import com.ixsalin.R;
import com.ixsalin.adapter.DownloadCallback;
import com.ixsalin.config.AppConstants;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.tools.util.Logger;

import java.io.File;

class ApkDownloadCallback implements DownloadCallback {

    final SettingActivity activity;

    ApkDownloadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.d("ydd", 
                "开始下载");
        activity.initNotification();
        activity.notification.contentView.setTextViewText(
                R.id.status, activity.getString(R.string.donwload_start_prompy));
        activity.showToast(activity.getString(R.string.donwload_start_prompy));
        // State 1 marks a running download. SettingVersionCheckCallback reads this key and shows a
        // toast instead of the update dialog while it is 1.
        activity.app.setShareValues(AppConstants.downloadStartKey, 1);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Whole-number percent, computed in double and then truncated: 512 of 2048 bytes gives
        // 0.25 * 100 = 25, shown as "25%".
        int v = (int)((double)current / (double)total * 100);
        activity.notification.contentView.setTextViewText(
                R.id.progress_text
                , v + "%");
        activity.notification.contentView.setProgressBar(
                R.id.progress, (int)total, (int)current, false);
        // Every callback here uses notification id 0, so each notify replaces the same entry
        // rather than adding a new one.
        activity.notificationManager.notify(0, activity.notification);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        activity.notification.contentView.setTextViewText(
                R.id.status, activity.getString(R.string.download_succ));
        String path = responseInfo.result.getAbsolutePath();
        activity.app.setShareValues(AppConstants.downloadUrlKey, path);
        activity.app.setShareValues(AppConstants.downloadStartKey, 3);
        // The PendingIntent wraps an empty Intent and uses a string resource id as its request
        // code; it becomes the notification's tap action.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                activity, R.string.hw_view_comment, new Intent(), 134217728);
        activity.notification.contentIntent = pendingIntent;
        // The entry is cancelled and then posted again under id 0, so it reappears with the
        // success status and the new content intent.
        activity.notificationManager.cancel(0);
        activity.notificationManager.notify(0, activity.notification);
        // The absolute path is turned back into a File and passed to the activity's installer once
        // the state and notification are updated.
        activity.installApk(new File(path));
        Logger.d("ydd", "responseInfo.result" + 
                responseInfo.result.getAbsolutePath());
        Logger.d("ydd", "下载完成");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showToast(activity.getString(R.string.download_fail));
        // State 2 replaces the in-progress value 1, so the version check no longer treats a
        // download as running.
        activity.app.setShareValues(AppConstants.downloadStartKey, 2);
        activity.notificationManager.cancel(0);
    }
}
