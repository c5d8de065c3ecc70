/*
 * Receives one page of notice details for the fragment and updates its rows, loading view and pull
 * mode; the page number is fixed when the request is sent.
 */
package com.ixsalin.activity.parent;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.NewsDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class ParentListResponseCallback implements ResponseCallback<ArrayList<NewsDetail>> {
	final ParentListFragment owner;
	final int page;

	ParentListResponseCallback(ParentListFragment owner, int page) {
		this.owner = owner;
		this.page = page;
	}

	@Override
	public void onErrorResponse(HttpException error) {
		// On a failed request, the refresh state ends and the load view switches from the spinner
		// to its failure display.
		owner.listView.onRefreshComplete();
		owner.loadView.dismissLoading();
		owner.loadView.showLoadFail(0);
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<NewsDetail>> response) {
		owner.listView.onRefreshComplete();
		owner.loadView.dismissLoading();

		// Page 1 replaces the rows, so the list is cleared before the data check, even if the
		// response then brings no data.
		if (page == 1) {
			owner.items.clear();
			owner.adapter.notifyDataSetChanged();
		}
		if (CommonUtil.checkData(owner.getActivity(), response, owner.loadView, page)) {
			owner.total = response.getTotal();
			owner.items.addAll(response.getData());
			owner.adapter.notifyDataSetChanged();
			if (owner.items.size() > 0) {
				owner.listView.setMode(Mode.BOTH);
			} else {
				owner.listView.setMode(Mode.DISABLED);
			}
		} else {
			if (!response.isSuccess()) {
				owner.showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onStart(String key) {
		// The full-screen spinner shows only while the list is empty, so loading further pages
		// keeps the existing rows visible.
		if (owner.items.size() == 0) {
			owner.loadView.showLoading(owner.items);
		}
	}
}
