/*
 * Reacts to the homework submit request in MakeHomeWorkActivity. It shows a loading dialog while
 * sending and dismisses it on any reply or error. It then finishes with RESULT_OK on success,
 * shows a dialog for two server codes, or shows a toast for other failures.
 */
package com.ixsalin.activity.myhomework;

import android.app.Activity;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.widget.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

class SubmitResponseCallback implements ResponseCallback<String> {
  final MakeHomeWorkActivity activity;

  SubmitResponseCallback(MakeHomeWorkActivity activity) { this.activity=activity; }
  @Override
  public void onErrorResponse(HttpException error) { activity.loadingDialog.dismiss(); }
	 @Override
	 public void onResponse(ApiResponse<String> response) {
      activity.loadingDialog.dismiss();
      // Code 3 counts as a completed submit; only then is RESULT_OK set before finishing.
      if (response.getCode() == 3) {
        activity.showToast(R.string.submit_ok);
        activity.setResult(Activity.RESULT_OK);
        activity.MyFinish();
      } else if (response.getCode() == -32 ||
        response.getCode() == -35) {
        DialogUtils.showEditAlert(activity, response.getMsg(),
          activity.getString(R.string.know), activity.getString(R.string.finish),
          activity.getString(R.string.cancel),3,true);
      } else if (!response.isSuccess())
        activity.showToast(response.getMsg());
	 }
	 @Override
	 public void onStart(String requestId) {
     // The dialog is initialized right before it is shown, so loadingDialog is ready when a reply
     // dismisses it.
     activity.initLoadingDialog(); activity.loadingDialog.show();
	 }
}
