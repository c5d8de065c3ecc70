/*
 * Loads the wealth list into WealthsActivity. A loading view shows only when the list is empty.
 * Each response replaces the list contents and sets the empty view and pull mode to match.
 * refreshing ends and the adapter is notified after any response. A network error shows the
 * load-failure state instead.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CoinDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class WealthsDataCallback implements ResponseCallback<ArrayList<CoinDetail>> {

    final WealthsActivity activity;

    WealthsDataCallback(WealthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
        // The full loading view appears only on a first load; with rows already present the
        // pull-to-refresh indicator is enough.
        if (activity.items.size() == 0) {
            activity.loadingLayout.showLoading();
        }
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<CoinDetail>> response) {
        activity.loadingLayout.dismissLoading();
        // The list is cleared before the check, so a rejected response leaves it empty.
        activity.items.clear();
        if (CommonUtil.checkData(activity, response, activity.loadingLayout,
                1)) {
            activity.items.addAll(response.getData());
            // A non-empty list allows pull-down refresh. An empty result shows the empty view and
            // disables pulling, so refreshing stays off until another load succeeds.
            if (activity.items.size() > 0) {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
        // These run on every response path, so the refresh indicator stops and the view matches
        // the cleared or refilled list.
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingLayout.dismissLoading();
        activity.loadingLayout.showLoadFail(0);
        activity.listView.onRefreshComplete();
    }

}
