/*
 * Pull-to-refresh handler for HomeworkActivity. Pulling down restarts at page 1. Pulling up
 * requests the next page only while items remain, counting ten items per page.
 */
package com.ixsalin.activity.mycourse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class HomeworkRefreshListener implements OnRefreshListener2<ListView> {
    final HomeworkActivity activity;
    
    HomeworkRefreshListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.requestHomeworkList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With count 25, page 2 gives 25 > 20, so page 3 loads; after that 25 > 30 fails and
        // message 1 reports no more data.
        if (activity.count > (activity.page * 10)) {
            activity.page += 1;
            activity.requestHomeworkList();
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
