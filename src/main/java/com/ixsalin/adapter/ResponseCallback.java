/*
 * Callback for one API request: start message, typed ApiResponse result, or HttpException failure.
 */
package com.ixsalin.adapter;

import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

public interface ResponseCallback<T> {
    void onStart(String msg);

    void onResponse(ApiResponse<T> response);

    void onErrorResponse(HttpException error);
}
