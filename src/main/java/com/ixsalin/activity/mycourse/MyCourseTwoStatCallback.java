/*
 * Shows MyCourseTwoActivity's enrollment counts. The waiting count goes into headerNameText and
 * headerClassText, and the finished count into nameText and headerEnrollText. Errors and start
 * events change nothing.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.EnrollmentCount;
import com.lidroid.xutils.exception.HttpException;

class MyCourseTwoStatCallback implements
ResponseCallback<EnrollmentCount> {

final MyCourseTwoActivity activity;
MyCourseTwoStatCallback(MyCourseTwoActivity activity) {
this.activity = activity;
}
@Override
public void onErrorResponse(HttpException error) {
	
}

@Override
public void onResponse(
		ApiResponse<EnrollmentCount> enrollmentResponse) {
	EnrollmentCount enrollmentCount = enrollmentResponse.getData();
	// A response without data leaves the previous counts on screen.
	if (enrollmentCount == null) {
		return;
	}
	activity.headerNameText.setText("" + enrollmentCount.getWait_number());
	activity.headerClassText.setText("" + enrollmentCount.getWait_number());
	activity.nameText.setText("" + enrollmentCount.getFinish_number());
	activity.headerEnrollText.setText("" + enrollmentCount.getFinish_number());
}

@Override
public void onStart(String value) {
}
}
