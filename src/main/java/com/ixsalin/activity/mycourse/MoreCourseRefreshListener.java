/*
 * Pages CourseListFragment. Pulling down resets to page 1 and reloads, and pulling up loads the
 * next page only while more records remain.
 */
package com.ixsalin.activity.mycourse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MoreCourseRefreshListener implements
		OnRefreshListener2<ListView> {
	final CourseListFragment owner;

	MoreCourseRefreshListener(CourseListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView1) {
		owner.page = 1;
		owner.loadEnrollments(owner.page);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView1) {
		// Assumes ten records a page. At page 2 the next load happens only if currentPage exceeds
		// 20; otherwise handler message 1 fires.
		if (owner.currentPage > owner.page * 10) {
			owner.page = owner.page + 1;
			owner.loadEnrollments(owner.page);
		} else {
			owner.handler.sendEmptyMessage(1);
		}
	}

}
