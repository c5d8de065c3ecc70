/*
 * Loads the grade list for ChooseGradeActivity, with a loading dialog shown while the request
 * runs. When CommonUtil.checkData accepts the reply, its items are added to gradeList, the adapter
 * is refreshed and initServices runs. A rejected reply whose isSuccess is false shows the server
 * message.
 */
package com.ixsalin.activity.login;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class GradeListListener implements ResponseCallback<ArrayList<PhaseDetail>> {
	final ChooseGradeActivity activity;

	GradeListListener(ChooseGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<PhaseDetail>> response) {
		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			// addAll appends, so any items already in gradeList stay ahead of the new ones.
			activity.gradeList.addAll(response.getData());
			activity.gradeAdapter.notifyDataSetChanged();
			activity.initServices();
		} else if (!response.isSuccess()) {
			activity.showToast(response.getMsg());
		}
	}

	@Override
	public void onStart(String arg0) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}
}
