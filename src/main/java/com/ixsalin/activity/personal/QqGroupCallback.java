/*
 * Shows or hides the group row on the personal screen based on the server's group record. When a
 * record with an Android key arrives, the key and group name are stored, the row shows the name,
 * and the new-badge appears if its flag is still set. A network error, a missing record or a
 * missing key hides the row and stores an empty key.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.Qqgroup;
import com.ixsalin.model.QqgroupDetail;
import com.lidroid.xutils.exception.HttpException;

class QqGroupCallback implements ResponseCallback<QqgroupDetail> {
	final PersonalActivity activity;

	QqGroupCallback(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.shareLayout.setVisibility(View.GONE);
		// Clearing the stored key stops PersonalClickListener from reusing a key left over from an
		// earlier response.
		activity.app.setShareValues(AppConstants.qqKeyName, "");
	}

	@Override
	public void onResponse(ApiResponse<QqgroupDetail> response) {
		QqgroupDetail qqDetail = response.getData();
		if (qqDetail != null && qqDetail.getQqgroup() != null) {
			Qqgroup qq = qqDetail.getQqgroup();
			if (qq.getAndroid_key() != null) {
				activity.app.setShareValues(AppConstants.qqKeyName,
						qq.getAndroid_key());
				activity.app.setShareValues(AppConstants.qqSchoolNameKey,
						qq.getName());
				activity.shareLayout.setVisibility(View.VISIBLE);
				activity.shareTextView.setText(qq.getName());
				// The badge keeps showing until PersonalClickListener clears this flag when the
				// row is first tapped.
				if(activity.app.getShareBooleanValues(AppConstants.personNewIsShowKey)){
					activity.vipBadge.setVisibility(View.VISIBLE);
				}
			} else {
				activity.shareLayout.setVisibility(View.GONE);
				activity.app.setShareValues(AppConstants.qqKeyName, "");
			}
		} else {
			activity.shareLayout.setVisibility(View.GONE);
			activity.app.setShareValues(AppConstants.qqKeyName, "");
		}
	}

	@Override
	public void onStart(String action) {
	}

}
