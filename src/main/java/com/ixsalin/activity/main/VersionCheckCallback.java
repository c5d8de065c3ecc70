/*
 * Processes the version check response for MainActivity. An accepted response is stored on the
 * activity. When the server flags an update whose version differs from the installed versionCode,
 * the download URL and an update flag are saved and an alert dialog may be shown. Otherwise all
 * saved update and download state is cleared and the download directory is deleted. Unsuccessful
 * responses show their message as a toast.
 */
package com.ixsalin.activity.main;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.VersionUpdate;
import com.ixsalin.util.CommonUtil;
import com.ixsalin.widget.DialogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.tools.util.FileUtils;

class VersionCheckCallback implements ResponseCallback<VersionUpdate> {

	final MainActivity activity;

	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

	}

	@Override
	public void onResponse(ApiResponse<VersionUpdate> response) {
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.versionUpdate = response.getData();
			// The update content is kept in versionName and becomes the dialog message;
			// defaultCount mirrors the force flag.
			activity.versionName = activity.versionUpdate.getContent();
			activity.defaultCount = activity.versionUpdate.getIs_force();
			// Both conditions are needed: an is_update of 1 with an equal version string is
			// treated as up to date and goes to the clearing branch.
			if (activity.versionUpdate.getIs_update() == 1
					&& !activity.versionCode.equals(activity.versionUpdate
							.getVersion())) {
				activity.app.setShareValues(AppConstants.updateUrlKey,
						activity.versionUpdate.getUrl());
				activity.app.setShareValues(AppConstants.hasUpdateKey, true);
				// Forced updates prompt on every check. Optional ones prompt once, guarded by
				// firstShowKey.
				if (activity.versionUpdate.getIs_force() == 1) {
					DialogUtils.showEditAlert(activity,
							activity.getString(R.string.update_alert_title),
							activity.versionName, activity
									.getString(R.string.update_alert_later),
							activity.getString(R.string.update_alert_now), 1,
							false);
				} else {
					if (!activity.app
							.getShareBooleanValues(AppConstants.firstShowKey)) {
						DialogUtils.showEditAlert(activity, activity
								.getString(R.string.update_alert_title_opt),
								activity.versionName,
								activity.getString(R.string.update_alert_later),
								activity.getString(R.string.update_alert_now), 1,
								false);
						activity.app.setShareValues(AppConstants.firstShowKey, true);
					}
				}
			} else {
				// 取消更新窗
				activity.app.setShareValues(AppConstants.updateUrlKey, "");
				activity.app.setShareValues(AppConstants.hasUpdateKey, false);
				activity.app.setShareValues(AppConstants.downloadStartKey, -1);
				activity.app.setShareValues(AppConstants.downloadUrlKey, "");
				// Resetting firstShowKey lets the next optional update prompt again.
				activity.app.setShareValues(AppConstants.firstShowKey, false);
				// 删除之前下载文件
				FileUtils.deleteFile(MainActivity.APK_DOWNLOAD_DIR);
			}
		} else {
			if (!response.isSuccess()) {
				activity.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
	}
}
