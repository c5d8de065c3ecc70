/*
 * Pulling down reloads page 1. Pulling up fetches the next page while count exceeds page*10, and
 * otherwise posts message 1 to the handler.
 */
package com.ixsalin.activity.mycourse;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CourseStatusRefreshListener implements OnRefreshListener2 {
    final CourseStatusDetailActivity activity;

    CourseStatusRefreshListener(CourseStatusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page = 1;
        activity.taskMyCouseData(activity.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, with count 25 at page 2, 25 > 20, so page 3 is fetched; at page 3, 25 > 30
        // fails and message 1 is sent.
        if (activity.count > activity.page * 10) {
            activity.page++;
            activity.taskMyCouseData(activity.page);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
