/*
 * Maps pulls on the notice list to page loads: a pull down reloads from page 1, and a pull up
 * loads the next page while more rows remain or otherwise posts message 1.
 */
package com.ixsalin.activity.parent;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ParentListRefreshListener implements OnRefreshListener2<ListView> {
	final ParentListFragment owner;

	ParentListRefreshListener(ParentListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		owner.page = 1;
		owner.loadPage(owner.page);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 每页10条，还有未加载的数据时加载下一页
		if (owner.total > owner.page * 10) {
			owner.page++;
			owner.loadPage(owner.page);
		} else {
			owner.handler.sendEmptyMessage(1);
		}
	}
}
