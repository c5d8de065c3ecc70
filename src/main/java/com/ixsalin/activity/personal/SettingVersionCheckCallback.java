/*
 * Handles the version-check response and records what it finds in SettingActivity fields and in
 * shared values. When CommonUtil.checkData accepts the response, the version info, its content
 * text and its force flag are stored. When an update is offered, the update URL is saved and a
 * dialog is shown, unless ApkDownloadCallback has marked a download as running. When no update
 * applies, the stored update URL, download state and download path are reset. A rejected,
 * unsuccessful response shows the server message, and network errors are ignored.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.VersionUpdate;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

class SettingVersionCheckCallback implements ResponseCallback<VersionUpdate> {

    final SettingActivity activity;

    SettingVersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onResponse(ApiResponse<VersionUpdate> response) {
        if (CommonUtil.checkData(activity.getBaseContext(), response)) {
            // apkPath and state are set from the server data before the update test, so they hold
            // the latest values even when no update is offered.
            activity.versionInfo = response.getData();
            activity.apkPath = activity.versionInfo.getContent();
            activity.state = activity.versionInfo.getIs_force();
            // An update is offered only when the flag is 1 and the version string differs from the
            // installed one, e.g. server "2.1" against installed "2.0"; any difference counts,
            // older versions included.
            if (activity.versionInfo.getIs_update() == 1 && !activity.versionCode.equals(activity.versionInfo.getVersion())) {
                activity.app.setShareValues(AppConstants.updateUrlKey, activity.versionInfo.getUrl());
                // State 1 comes from ApkDownloadCallback.onStart and means a download is running,
                // so a toast replaces the dialog.
                if (activity.app.getShareIntValues(AppConstants.downloadStartKey) != 1) {
                    // A forced update only changes the dialog title; both dialogs use apkPath, the
                    // version content text, as the message.
                    if (activity.versionInfo.getIs_force() == 1) {
                        DialogUtils.showEditAlert(activity, activity.getString(R.string.message_title_software_update_force), activity.apkPath, activity.getString(R.string.button_cancel), activity.getString(R.string.button_update), 1, false);
                    } else {
                        DialogUtils.showEditAlert(activity, activity.getString(R.string.message_title_software_update), activity.apkPath, activity.getString(R.string.button_cancel), activity.getString(R.string.button_update), 1, false);
                    }
                } else {
                    activity.showToast(activity.getString(R.string.donwload_start_prompy));
                }
            } else {
                // Stored values go back to empty strings and state -1, so a later check starts
                // with no pending URL or path.
                activity.app.setShareValues(AppConstants.updateUrlKey, "");
                activity.app.setShareValues(AppConstants.downloadStartKey, -1);
                activity.app.setShareValues(AppConstants.downloadUrlKey, "");
                activity.showToast(activity.getString(R.string.current_newest));
            }
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
    }
}
