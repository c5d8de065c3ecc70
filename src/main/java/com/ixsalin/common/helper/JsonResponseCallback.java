/*
 * Handles the JSON reply to every sendRequest call. Failures toast a network error and go to
 * onErrorResponse. A successful body is parsed into an ApiResponse; a 401 or 402 code triggers the
 * one-time login redirect, and a body carrying result and verify fields has its checksum checked
 * before the callback sees it.
 */
package com.ixsalin.common.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.util.ResponseParser;
import com.ixsalin.widget.dialog.TipDialog;
import com.elsavan.app.BaseApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tools.util.Logger;

import java.lang.reflect.Type;

final class JsonResponseCallback extends RequestCallBack<String> {
	final Type t;
	final Context context;
	/**
	 * Passed as the "From" extra to the login screen.
	 */
	final int from;
	final ResponseCallback callback;

	JsonResponseCallback(Type t, Context context, int from, ResponseCallback callback) {
		this.t = t;
		this.context = context;
		this.from = from;
		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		Logger.d("----onResponse error =" + msg);
		Toast.makeText(context, R.string.network_error_info, Toast.LENGTH_SHORT).show();
		callback.onErrorResponse(exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.d("----onResponse =" + responseInfo.result);
		ApiResponse response = null;
		if (t == null) {
			response = ResponseParser.parseJson(responseInfo.result);
		} else {
			response = ResponseParser.parseJson(responseInfo.result, t);
		}
		if (response != null && (response.code == 401 || response.code == 402)) {
			// 令牌过期
			if (!BaseApplication.getApplication().getShareBooleanValues(AppConstants.tokenIsDisableKey)) {
				BaseApplication.getApplication().setShareValues(AppConstants.tokenIsDisableKey, true);
				Toast.makeText(context, R.string.token_expired, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("From", from);
				context.startActivity(intent);
			}
		}
		// A null parse result skips verification and reaches onResponse as null, so callbacks must
		// handle null.
		if (response != null) {
			try {
				// indexOf > 0 treats a match at index 0 as absent; a body starting with { never
				// has one there.
				if (responseInfo.result.indexOf("\"result\":") > 0
						&& responseInfo.result.indexOf("},\"verify\":") > 0) {
					String startStr = "\"result\":";
					String verifyString = responseInfo.result;
					int startIdx = responseInfo.result.indexOf(startStr);
					int len = startStr.length();
					// The checked text runs from just after "result": to 45 characters before the
					// end. With "result": at index 10, it starts at 19, since the marker is 9
					// characters long.
					String result = verifyString.substring(startIdx + len, responseInfo.result.length() - 45);
					// The expected value is an MD5 of the result text, then an MD5 of that digest
					// with a salt, compared with the verify field.
					String resultMd5 = CommonUtils.getMD5(result, null);
					String reallyMd5 = CommonUtils.getMD5(resultMd5, "VERIFY_SALT_PLACEHOLDER");
					if (!reallyMd5.equals(response.getVerify())) {
						TipDialog dialog = TipDialog.getInstance(context, 2,
								"信息被篡改了~~~~(>_<)~~~~");
						// On a mismatch the callback is not called. The context must be a
						// BaseActivity, or the cast throws and the catch reports an error.
						if (!dialog.isShowing() && !((BaseActivity) context).isFinishing()) {
							dialog.show();
						}
					} else
						callback.onResponse(response);
				} else
					callback.onResponse(response);
			} catch (Exception ee) {
				// Any exception here, such as a substring out of range on a short body, becomes
				// onErrorResponse.
				callback.onErrorResponse(new HttpException(ee.getMessage(), ee));
			}
		}
		else
			callback.onResponse(response);
	}
}
