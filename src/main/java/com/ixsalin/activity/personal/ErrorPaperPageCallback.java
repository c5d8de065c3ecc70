/*
 * Loads one page of wrong-answer records into the activity's questions list. Page 1 clears the
 * list first, so a pull-down replaces the rows, while later pages append to them. A valid response
 * also stores the server's total in selectedTab. The adapter is notified after every response,
 * including a failed one, so the list always reflects the cleared or extended data.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class ErrorPaperPageCallback implements
		ResponseCallback<ArrayList<HomeworkAnswer>> {
	final MyErrorQuestionActivity activity;
	final int page;

	ErrorPaperPageCallback(MyErrorQuestionActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		// On a network failure, the spinner is swapped for the load-fail view and the
		// pull-to-refresh animation is ended.
		activity.loadLayout.dismissLoading();
		activity.loadLayout.showLoadFail(0);
		activity.questionListView.onRefreshComplete();
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<HomeworkAnswer>> response) {
		activity.loadLayout.dismissLoading();
		activity.questionListView.onRefreshComplete();
		// Clearing happens before the data check, so a failed reload of page 1 leaves the list
		// empty rather than stale.
		if (page == 1) {
			activity.questions.clear();
		}
		if (CommonUtil.checkData(activity, response, activity.loadLayout, 1)) {
			activity.selectedTab = response.getTotal();
			activity.questions.addAll(response.getData());
			// With no rows, both pull gestures are disabled, so the user cannot page through an
			// empty list.
			if (activity.questions.size() > 0) {
				activity.questionListView
						.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				activity.questionListView
						.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		} else if (!response.isSuccess()) {
			activity.showToast(response.getMsg());
		}
		activity.questionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(String action) {
		// The full-screen loading view appears only when nothing is shown yet. Refreshes over
		// existing rows rely on the pull-to-refresh indicator instead.
		if (activity.questions.size() == 0) {
			activity.loadLayout.showLoading();
		}
	}

}
