/*
 * Handles the reply to an image upload started from MakeHomeWorkActivity. On success it hands the
 * uploaded file and the server's detail to attachPicture. A failed reply shows the server message.
 */
package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.AddImageDetail;
import com.ixsalin.model.ApiResponse;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;

class UploadResponseCallback implements ResponseCallback<AddImageDetail> {
  final MakeHomeWorkActivity activity;
  final File file;

  UploadResponseCallback(MakeHomeWorkActivity activity, File file) {
    this.activity=activity; this.file=file;
  }
  @Override
  public void onErrorResponse(HttpException error) {}
	 @Override
	 public void onResponse(ApiResponse<AddImageDetail> response) {
     // A success with no data attaches nothing, and a network error is ignored silently.
     if (!response.isSuccess()) {
       activity.showToast(response.getMsg());
     } else {
       AddImageDetail detail = response.getData();
       if (detail != null) activity.attachPicture(file, detail);
     }
	 }
	 @Override
	 public void onStart(String requestId) {}
}
