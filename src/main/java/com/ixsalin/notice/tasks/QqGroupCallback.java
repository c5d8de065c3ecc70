/*
 * Stores the QQ group key and school name from a group-detail response in shared values. Both are
 * cleared to empty strings when the request fails, the group is missing or it has no Android key.
 */
package com.ixsalin.notice.tasks;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.Qqgroup;
import com.ixsalin.model.QqgroupDetail;
import com.elsavan.app.BaseApplication;
import com.lidroid.xutils.exception.HttpException;

final class QqGroupCallback implements ResponseCallback<QqgroupDetail> {


    final BaseApplication application;

    QqGroupCallback(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(HttpException e) {
        // A failed request clears both values, so no key from an earlier response lingers.
        application.setShareValues(AppConstants.qqKeyName, "");
        application.setShareValues(AppConstants.qqSchoolNameKey, "");
    }

    @Override
    public void onResponse(ApiResponse<QqgroupDetail> response) {
        QqgroupDetail qqGroup = response.getData();
        if (qqGroup != null && qqGroup.getQqgroup() != null) {
            Qqgroup item = qqGroup.getQqgroup();
            // The name is written only together with a non-null key. With a null key both values
            // are cleared, even if a name came back.
            if (item.getAndroid_key() != null) {
                application.setShareValues(AppConstants.qqKeyName, item.getAndroid_key());
                application.setShareValues(AppConstants.qqSchoolNameKey, item.getName());
            } else {
                application.setShareValues(AppConstants.qqKeyName, "");
                application.setShareValues(AppConstants.qqSchoolNameKey, "");
            }
        }else {
            application.setShareValues(AppConstants.qqKeyName, "");
            application.setShareValues(AppConstants.qqSchoolNameKey, "");
        }
    }

    @Override
    public void onStart(String url) {

    }
}
