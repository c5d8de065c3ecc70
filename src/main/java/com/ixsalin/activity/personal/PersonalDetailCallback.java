/*
 * Handles a valid user-detail response. It stores the user id in shared values, copies the app's
 * current token into the detail, saves the detail under "userdetail", sets it as the app's current
 * user and then starts the activity's services. Errors and failed checks change nothing.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.tools.util.DataStore;

class PersonalDetailCallback implements ResponseCallback<UserDetail> {
	final PersonalActivity activity;

	PersonalDetailCallback(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		
	}

	@Override
	public void onResponse(ApiResponse<UserDetail> response) {
		if (CommonUtil.checkData(activity, response)) {
			UserDetail userDetail = response.getData();
			activity.app.setShareValues(AppConstants.uidKey, userDetail.getUser().getId());
			// Any token in the response is replaced by the app's current token before saving, so
			// the stored detail keeps the live login token.
			userDetail.setToken(activity.app.getToken());
			DataStore.saveData("userdetail",
					userDetail, activity);
			activity.app.setUserDetail(userDetail);
			activity.initServices();
		}
	}

	@Override
	public void onStart(String action) {
	}

}
