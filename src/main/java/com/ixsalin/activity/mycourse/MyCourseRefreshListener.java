/*
 * Pull handlers for EnrollmentListFragment: pulling down reloads page 1, pulling up loads the next
 * page while more remain.
 */
package com.ixsalin.activity.mycourse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyCourseRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EnrollmentListFragment fragment;

    MyCourseRefreshListener(EnrollmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.loadEnrollments(fragment.pageIndex);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Assumes 10 items per page: with total 25, page 2 loads page 3 since 25 > 20, and at page
        // 3 message 1 is sent instead.
        if(fragment.total > fragment.pageIndex * 10)
        {
            fragment.pageIndex++;
            fragment.loadEnrollments(fragment.pageIndex);
        }
        else
        {
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
