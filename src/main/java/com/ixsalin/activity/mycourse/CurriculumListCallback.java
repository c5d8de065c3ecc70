/*
 * Handles the paged curriculum response for MyCourseDetailActivity. Both outcomes stop the loading
 * view and the pull-to-refresh animation. Page 1 replaces courseList while later pages append to
 * it. The result then shows the list header when there are items, or the content and detail
 * layouts when there are none. After courseAdapter is notified, the list's total height is
 * recomputed whenever it has rows.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.widget.ListView;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OtherCourseDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CurriculumListCallback implements
		ResponseCallback<ArrayList<OtherCourseDetail>> {
	final MyCourseDetailActivity activity;
	final int page;

	CurriculumListCallback(MyCourseDetailActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		activity.networkLayout.dismissLoading();
		activity.networkLayout.showLoadFail(0);
		activity.courseListView.onRefreshComplete();
	}

	@Override
	public void onResponse(
			ApiResponse<ArrayList<OtherCourseDetail>> teacherRespone) {
		activity.networkLayout.dismissLoading();
		activity.courseListView.onRefreshComplete();
		// The clear happens before the data check, so a failed first-page response leaves the list
		// empty.
		if (page == 1) {
			activity.courseList.clear();
		}
		if (CommonUtil.checkData(activity, teacherRespone,
				activity.networkLayout, 1)) {
			// The server's total count is kept in ignoredFooterOne.
			activity.ignoredFooterOne = teacherRespone.getTotal();
			activity.courseList.addAll(teacherRespone.getData());
			if(activity.courseList.size() > 0){
				activity.contentLayout.setVisibility(View.GONE);
				activity.detailLayout.setVisibility(View.GONE);
				activity.headerLayout.setVisibility(View.VISIBLE); 
			}else{
				activity.contentLayout.setVisibility(View.VISIBLE);
				activity.detailLayout.setVisibility(View.VISIBLE);
				activity.headerLayout.setVisibility(View.GONE);
			}
		} else {
			if (!teacherRespone.isSuccess()) {
				activity.showToast(teacherRespone.getMsg());
			}
		}
		activity.courseAdapter.notifyDataSetChanged();
		// Height is measured after notifyDataSetChanged so it covers the new rows.
		if(activity.courseList.size() > 0){
			activity.getTotalHeightofListView((ListView) activity.courseListView.getRefreshableView());
		}
	
	}

	@Override
	public void onStart(String value) {
		// Loading shows only over an empty list, so refreshing existing rows keeps them visible.
		if (activity.courseList.size() == 0) {
			activity.networkLayout.showLoading();
		}
	}
}
