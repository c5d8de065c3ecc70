/*
 * Pull-down reloads both the wealth list and the user's own coin count; pull-up does nothing,
 * because the list is only refreshed from the top.
 */
package com.ixsalin.activity.personal;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WealthsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final WealthsActivity activity;

    WealthsRefreshListener(WealthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadWealths();
        activity.loadMyWealths();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
