/*
 * Response callback for String results whose start, success and error handlers all do nothing, so
 * whatever the request returns is dropped.
 */
package com.ixsalin.notice.tasks;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

final class EmptyStringCallback implements ResponseCallback<String> {
    @Override
    public void onErrorResponse(HttpException e) {

    }

    @Override
    public void onResponse(ApiResponse<String> response) {

    }

    @Override
    public void onStart(String url) {

    }
}
