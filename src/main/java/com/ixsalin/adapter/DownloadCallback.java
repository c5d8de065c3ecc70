/*
 * Callback for a file transfer through xUtils types: a start signal, progress counts, the
 * resulting File response, or an HttpException with a message.
 */
package com.ixsalin.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onLoading(long total, long current, boolean isUploading);

    void onSuccess(ResponseInfo<File> responseInfo);

    void onFailure(HttpException error, String msg);
}
