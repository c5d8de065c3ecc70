/*
 * Receives the result of the homework-analysis request and updates the activity. onStart shows the
 * loading layout, onResponse refills homeWorkList and shows the homework header, and
 * onErrorResponse shows the load-failure view. Both outcomes dismiss the loader and call
 * onRefreshComplete, so the pull indicator stops either way.
 */
package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.Homework;
import com.ixsalin.model.MakeHomeWork;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class AnalysisResponseCallback implements ResponseCallback<MakeHomeWork> {
	final HomeWorkAnalysisActivity activity;
	AnalysisResponseCallback(HomeWorkAnalysisActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(HttpException error) {
		activity.netLayout.dismissLoading();
		activity.netLayout
				.showLoadFail(0);
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onResponse(ApiResponse<MakeHomeWork> response) {
		activity.netLayout.dismissLoading();
		activity.listView.onRefreshComplete();
		// The list is cleared before the data check. A rejected response therefore leaves an empty
		// list, and notifyDataSetChanged runs on both branches so the view shows it.
		activity.homeWorkList.clear();
		if (CommonUtil.checkData(activity
				.getBaseContext(), response)) {

			MakeHomeWork item = response
					.getData();
			Homework homewrok = item
					.getHomework();
			activity.showHomework(homewrok);
			activity.homeWorkList.addAll(
					item.getListArray());
			activity.adapter
					.notifyDataSetChanged();
		} else {
			activity.adapter
					.notifyDataSetChanged();
			activity.showToast(response
					.getMsg());
		}
	}

	@Override
	public void onStart(String url) {
		// The full-screen loader appears only when no rows are held yet. With rows already shown,
		// a pull-down refresh relies on the list's own indicator.
		if (activity.homeWorkList.size() == 0) {
			activity.netLayout.showLoading();
		}
	}

}
