/*
 * Pages EnrollmentListFragment2. Pulling down resets pageNo to 1 and reloads; pulling up fetches
 * the next page while total exceeds pageNo*10, and otherwise posts message 1.
 */
package com.ixsalin.activity.mycourse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class EnrollmentRefreshListener implements OnRefreshListener2<ListView> {
    final EnrollmentListFragment2 fragment;

    EnrollmentRefreshListener(EnrollmentListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.pageNo = 1;
        fragment.loadData(fragment.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, with total 15 at pageNo 1, 15 > 10, so page 2 loads; at pageNo 2, 15 > 20
        // fails and paging stops.
        if (fragment.total > fragment.pageNo * 10) {
            fragment.pageNo++;//"10"改成任意每页显示条数.
            fragment.loadData(fragment.pageNo);
        } else {
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
