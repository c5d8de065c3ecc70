/*
 * Loads the open-city campus list into ChooseSchoolActivity and moves networkLayout through its
 * loading, failure and no-data states. Each reply first clears campusGroups, campusGroupNames and
 * campusDetails and refreshes the adapter. Data that CommonUtil.checkData accepts is then added
 * through ChooseSchoolActivity.addCampusData.
 */
package com.ixsalin.activity.login;

import android.widget.LinearLayout.LayoutParams;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OpenCityDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SchoolListListener implements ResponseCallback<ArrayList<OpenCityDetail>> {
	final ChooseSchoolActivity activity;

	SchoolListListener(ChooseSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.networkLayout.dismissLoading();
		activity.networkLayout.showLoadFail(0);
		
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<OpenCityDetail>> response) {
		activity.networkLayout.dismissLoading();
		activity.campusGroups.clear();
		activity.campusGroupNames.clear();
		activity.campusDetails.clear();
		// Refreshing right after clearing stops the list from drawing rows whose data is gone,
		// even when the new reply is rejected.
		activity.campusAdapter.notifyDataSetChanged();
		if (CommonUtil.checkData(activity.getBaseContext(), response)) {
			ChooseSchoolActivity.addCampusData(activity, response.getData());
			activity.campusAdapter.notifyDataSetChanged();
		}
		// With no groups, the no-data view gets the fixed listHeight so it fills the list area;
		// otherwise the layout wraps its content.
		if (activity.campusGroups.size() == 0) {
			activity.networkLayout.showNoDataView();
			activity.networkLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, activity.listHeight));
		} else {
			activity.networkLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		
	}

	@Override
	public void onStart(String arg0) {
		activity.networkLayout.showLoading();
	}
}
