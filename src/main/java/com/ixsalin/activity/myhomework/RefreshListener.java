/*
 * Pulling down resets to page 1 and reloads. Pulling up requests the next page only while the
 * total exceeds currentPage times 50; otherwise it posts message 1, which shows "no more" and ends
 * the refresh.
 */
package com.ixsalin.activity.myhomework;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 作业列表刷新监听器
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomeworkRecordActivity activity;

    RefreshListener(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.currentPage = 1;
        activity.taskHomeWorkHistory(activity.currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With a total of 100, page 2 gives 100 > 100, which is false, so no request is made.
        if (activity.pageIndex > (activity.currentPage  * 50)) {
            activity.currentPage++;
            activity.taskHomeWorkHistory(activity.currentPage);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
