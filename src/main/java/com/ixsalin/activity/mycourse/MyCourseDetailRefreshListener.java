package com.ixsalin.activity.mycourse;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down resets pageIndexDefault to 1 and reloads the curriculum. Pulling up has no effect here.
 */
class MyCourseDetailRefreshListener implements OnRefreshListener2  {

	final MyCourseDetailActivity activity;
	MyCourseDetailRefreshListener(MyCourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndexDefault = 1;
		activity.taskCurriculumData(activity.pageIndexDefault);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}
}
