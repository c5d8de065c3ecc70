/*
 * Adapts the HTTP library's file-download callbacks to the app's own DownloadCallback. Each event
 * is forwarded unchanged; on success, the file name and elapsed time are also logged.
 */
package com.ixsalin.common.helper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tools.util.Logger;

import java.io.File;

final class DownloadCallback extends RequestCallBack<File> {

	final com.ixsalin.adapter.DownloadCallback callback;
	/**
	 * Set by HttpHelper.downLoadFile just before the download starts. A start of 1000 ms with
	 * success at 3500 logs 2500.
	 */
	final long startTime;

	DownloadCallback(com.ixsalin.adapter.DownloadCallback callback, long time) {
		this.callback = callback;
		startTime = time;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		this.callback.onFailure(exception, msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		this.callback.onLoading(total, current, isUploading);
	}

	@Override
	public void onStart() {
		this.callback.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		Logger.d("--downloaded  onSuccess  time-------" + responseInfo.result.getName() + "  "
				+ (System.currentTimeMillis() - startTime));
		this.callback.onSuccess(responseInfo);
	}
}
