/*
 * Loads the picker's phases behind a loading dialog. A reply that passes the data check is
 * appended to the activity's phases; the selection is then updated and initServices runs. An
 * unsuccessful status shows the server's message, and a transport error only closes the dialog.
 */
package com.ixsalin.activity.evaluation;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class FilterPhaseCallback implements
		ResponseCallback<ArrayList<PhaseDetail>> {

	final FilterPhaseSubjectActivity activity;

	FilterPhaseCallback(FilterPhaseSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String url) {
		activity.initLoadingDialog();
		activity.loadingDialog.show();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<PhaseDetail>> response) {

		activity.loadingDialog.dismiss();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			activity.phases.addAll(response.getData());
			activity.updatePhaseSelection();
			activity.initServices();
		} else {
			if(!response.isSuccess()){
				activity.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.loadingDialog.dismiss();
	}

}
