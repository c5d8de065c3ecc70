/*
 * Runs after the start screen's delay and chooses where the app goes next. A returning user sees
 * the cached advertisement only when it exists, its image path is saved and the current time is
 * inside its window. Otherwise the user goes on through initStatusBar. A first launch sets the
 * flag and opens the welcome pages. In every case, it then requests fresh advertisement data for
 * the next launch.
 */
package com.ixsalin.activity.main;

import android.content.Intent;

import com.ixsalin.config.AppConstants;
import com.ixsalin.notice.tasks.ServerTasks;

class SplashRunnable implements Runnable {

    final StartActivity activity;

    SplashRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is set true on the first run, so only later runs take this branch.
        if (activity.app2.getShareBooleanValues(AppConstants.isFirstLoginKey)) {
            if (activity.advertisement != null && activity.app2.getShareValues(AppConstants.savePathKey).length() > 0) {
                long startTime = activity.advertisement.getStart_time() * 1000L;
                long endTime = activity.advertisement.getEnd_time() * 1000L;
                long nowTime = System.currentTimeMillis();
                // Times are seconds converted to milliseconds, and both bounds are exclusive.
                if (nowTime < endTime && nowTime > startTime) {
                    Intent intent = new Intent(activity, AdvertisementActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.initStatusBar();
                }
            } else {
                activity.initStatusBar();
            }
        } else {
            activity.app2.setShareValues(AppConstants.isFirstLoginKey, true);
            Intent intent = new Intent();
            intent.setClass(activity, WelcomeActivity.class);
            activity.startActivity(intent);
        }

        // This request is sent after navigation starts. Its response listener closes the screen
        // once it has handled the result.
        activity.taskAdvertisementLists();
        // When logged in, notice data is also requested before the screen closes.
        if (activity.app2.getShareBooleanValues(AppConstants.isLoginKey)) {
            ServerTasks.taskNoticeDataForPar(activity, null);
            activity.finish();
        }
    }
}
