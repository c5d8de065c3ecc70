/*
 * Pulling down resets CurriculumActivity to page 1 and reloads. Pulling up loads the next page
 * while count exceeds page*10, and otherwise posts message 1 to the handler.
 */
package com.ixsalin.activity.mycourse;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CurriculumRefreshListener implements OnRefreshListener2 {
    final CurriculumActivity activity;

    CurriculumRefreshListener(CurriculumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page = 1;
        activity.taskCurriculumData(activity.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, with count 12 at page 1, 12 > 10, so page 2 loads; after that, 12 > 20
        // fails.
        if (activity.count > activity.page * 10) {
            activity.page++;
            activity.taskCurriculumData(activity.page);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
