/*
 * Fills MyCourseDetailActivity's progress widgets from the course plan response, writing every
 * value into both the main block and its header copy. It shows the finished count, the remaining
 * count, the percent done, a progress fraction, and the course date followed by the part of
 * campusTime before its first dash. An error shows the load-fail view. A null response, a nonzero
 * code or a missing plan stat leaves the widgets unchanged.
 */
package com.ixsalin.activity.mycourse;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CoursePlan;
import com.ixsalin.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;

class MyCourseDetailCallback implements
		ResponseCallback<CoursePlan> {

	final MyCourseDetailActivity activity;
	MyCourseDetailCallback(MyCourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(HttpException error) {
		activity.networkLayout.dismissLoading();
		activity.networkLayout.showLoadFail(0);
	}

	@Override
	public void onResponse(
			ApiResponse<CoursePlan> enrollmentResponse) {
		activity.networkLayout.dismissLoading();
		if(enrollmentResponse == null || enrollmentResponse.getCode() != 0){
			return;
		}
		CoursePlan coursePlan = enrollmentResponse.getData();
		if(coursePlan.getPlanStat() != null){
			/** 总数 **/
			int numberStr = coursePlan.getPlanStat().getNumber();
			/** 完成数 **/
			int overnumberStr = coursePlan.getPlanStat().getOver_number();
			/** 剩余数 **/
			int waitanswernumberStr = numberStr - overnumberStr;
			/** 进度 [0,1] **/
			float progress =  (float)overnumberStr/numberStr;
			// With 6 done of 8, progress is 0.75 and 75 is shown. The float cast keeps the
			// division from truncating to 0, and the (int) cast truncates, so 2 of 3 shows 66.
			float progressLastStr = progress*100;
			activity.titleText.setText(""+overnumberStr);
			activity.statusText.setText(""+waitanswernumberStr);
			activity.progressBar.setProgress(progress);
			activity.rankText.setText(""+(int)progressLastStr);
			// campusTime must contain "-" or substring throws; "09:00-10:30" yields "09:00".
			int campusIndex = activity.campusTime.indexOf("-");
			String campusStr = activity.campusTime.substring(0, campusIndex);
			activity.scoreText.setText("" + CommonUtils.get_MDDate(coursePlan.getCourseDate().getTime())+campusStr);
			activity.headerPercentText.setText(""+overnumberStr);
			activity.headerStatusText.setText(""+waitanswernumberStr);
			activity.footerProgressBar.setProgress(progress);
			activity.headerRankText.setText(""+(int)progressLastStr);
			activity.headerScoreText.setText("" + CommonUtils.get_MDDate(coursePlan.getCourseDate().getTime())+campusStr);
		}
	}

	@Override
	public void onStart(String value) {
	}
}
