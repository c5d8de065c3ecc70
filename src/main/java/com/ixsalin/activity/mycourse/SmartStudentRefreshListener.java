/*
 * Pull handlers for the SmartStudentActivity rank list: pulling down reloads the current ranking,
 * pulling up does nothing.
 */
package com.ixsalin.activity.mycourse;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SmartStudentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SmartStudentActivity activity;

    SmartStudentRefreshListener(SmartStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新,使另一个加载没有数据处理失效
        activity.isLoaded = false;
        activity.loadRankList();
    }

    /**
     * Pulling up starts no request.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
