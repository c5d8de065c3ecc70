/*
 * Loads enrollments for MyCourseTwoActivity and switches the screen between two states. Each
 * response first clears courseList, so only the latest result is shown. A successful, nonempty
 * list hides the toolbar and footer and shows emptyLayout and classText. Any other result shows
 * the toolbar and footer and hides the rest. Errors end loading and refreshing and show the
 * footer.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentDetail;
import com.ixsalin.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class MyCourseTwoCallback implements
ResponseCallback<ArrayList<EnrollmentDetail>> {

final MyCourseTwoActivity activity;
MyCourseTwoCallback(MyCourseTwoActivity activity) {
this.activity = activity;
}
@Override
public void onErrorResponse(HttpException error) {
	activity.networkLayout.dismissLoading();
	activity.networkLayout.showLoadFail(0);
	activity.courseListView.onRefreshComplete();
	activity.footerLayout.setVisibility(View.VISIBLE);
}

@Override
public void onResponse(
		ApiResponse<ArrayList<EnrollmentDetail>> enrollmentResponse) {
	activity.networkLayout.dismissLoading();
	activity.courseListView.onRefreshComplete();
	activity.courseList.clear();
	if(enrollmentResponse.getCode() == 0 && enrollmentResponse.getData() != null 
			&& enrollmentResponse.getData().size() != 0){
		activity.toolbarLayout.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.footerLayout.setVisibility(View.GONE);
		activity.classText.setVisibility(View.VISIBLE);
		activity.courseList.addAll(enrollmentResponse.getData());
		// classText gets a quarter of the display height for one course and a third for more; on a
		// 1920-pixel display that is 480 or 640 pixels.
		if(activity.courseList.size() < 2){
			activity.classText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDisplayHeight(activity)/4));
		}else{
			activity.classText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDisplayHeight(activity)/3));
		}
		activity.courseAdapter.notifyDataSetChanged();
	}else{
		activity.classText.setVisibility(View.GONE);
		activity.toolbarLayout.setVisibility(View.VISIBLE);
		activity.footerLayout.setVisibility(View.VISIBLE);
		activity.emptyLayout.setVisibility(View.GONE);
		activity.courseAdapter.notifyDataSetChanged();
	}
}

@Override
public void onStart(String value) {
	// Loading shows only over an empty list, so a pull refresh over existing rows does not cover
	// them.
	if(activity.courseList.size() == 0){
		activity.networkLayout.showLoading();
	}
}
}
