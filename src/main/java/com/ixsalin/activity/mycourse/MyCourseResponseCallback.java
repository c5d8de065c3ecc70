/*
 * Handles the enrollment list for MyCourseActivity by appending valid data to courseList and
 * refreshing the adapter. The layout then follows the list size. With items, the bottom bar turns
 * c_1 and the network layout wraps its content. With none, the no-data view shows, the bar turns
 * c_b7 and the network layout takes listHeight. Loading shows at every request start.
 */
package com.ixsalin.activity.mycourse;

import android.widget.LinearLayout;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class MyCourseResponseCallback implements
ResponseCallback<ArrayList<EnrollmentDetail>> {

final MyCourseActivity activity;
MyCourseResponseCallback(MyCourseActivity activity) {
this.activity = activity;
}
@Override
public void onErrorResponse(HttpException error) {
	activity.networkLayout.dismissLoading();
	activity.networkLayout.showLoadFail(0);
}

@Override
public void onResponse(
		ApiResponse<ArrayList<EnrollmentDetail>> enrollmentResponse) {
	activity.networkLayout.dismissLoading();
	if (CommonUtil.checkData(activity, enrollmentResponse, activity.networkLayout, 1)) {
		// Rows are appended without clearing, so each new response adds after the existing ones.
		activity.courseList.addAll(enrollmentResponse.getData());
		activity.courseAdapter.notifyDataSetChanged();
	} else {
		// Only an unsuccessful response shows its message as a toast.
		if (!enrollmentResponse.isSuccess()) {
			activity.showToast(enrollmentResponse.getMsg());
		}
	}
	if(activity.courseList.size() > 0){
		activity.bottomLayout.setBackgroundColor(activity.getResources().getColor(R.color.c_1));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		activity.networkLayout.setLayoutParams(params);
	}else{
		activity.networkLayout.showNoDataView();
		activity.bottomLayout.setBackgroundColor(activity.getResources().getColor(R.color.c_b7));
		// listHeight gives the empty view a fixed height instead of wrapping.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.listHeight);
		activity.networkLayout.setLayoutParams(params);
	}
}

@Override
public void onStart(String value) {
	activity.networkLayout.showLoading();
}
}
