/*
 * Shows a loading dialog while a profile-update request runs and dismisses it on every outcome. On
 * success the returned UserDetail goes to onUserDetailUpdated; otherwise the server message is
 * shown, and network errors show the net_error string.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserDetail;
import com.lidroid.xutils.exception.HttpException;

class PersonalUpdateCallback implements ResponseCallback<UserDetail> {

    final PersonalUpdateActivity activity;

    PersonalUpdateCallback(PersonalUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        // initLoadingDialog runs first, so loadingDialog exists before this show and before the
        // dismiss calls in the later callbacks.
        activity.initLoadingDialog();
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<UserDetail> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            activity.onUserDetailUpdated(response.getData());
        } else {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
        activity.showToast(R.string.net_error);
    }
}
