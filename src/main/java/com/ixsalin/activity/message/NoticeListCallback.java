/*
 * Merges a notice list response into MessageActivity. The newest items are inserted at the top,
 * the list is scrolled by the number of new items, and pull-to-refresh is enabled only once
 * notices exist.
 */
package com.ixsalin.activity.message;

import android.widget.ListView;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.MemberNoticeDetail;
import com.ixsalin.util.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class NoticeListCallback implements ResponseCallback<ArrayList<MemberNoticeDetail>> {

	final MessageActivity activity;

	NoticeListCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String identifier) {

    // The full loading view appears only for the first load; later refreshes rely on the pull
    // indicator.
    if(activity.notices.size() == 0){
      activity.loadLayout.showLoading();
    }

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<MemberNoticeDetail>> response) {
    // The refresh indicator is ended before the check, so it also stops on rejected responses.
    activity.listView.onRefreshComplete();
    if (CommonUtil.checkData(activity, response, activity.loadLayout, activity.latestTime)) {
      int memberCount = activity.notices.size();
      activity.notices.addAll(0, response.getData());
      activity.adapter.notifyDataSetChanged();
      int newMemberCount = activity.notices.size();
      // For example, 10 existing notices plus 3 received gives newItemCount 3, and the list
      // selects position 3.
      activity.newItemCount = newMemberCount - memberCount;
      ((ListView) activity.listView.getRefreshableView())
          .setSelection(activity.newItemCount);
      if (activity.notices.size() > 0) {
        activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      } else {
        activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
      }
    } else {
      if (!response.isSuccess()) {
        activity.showToast(response.getMsg());
      }
    }
	}

	@Override
	public void onErrorResponse(HttpException error) {
    activity.loadLayout.showLoadFail(0);
    activity.listView.onRefreshComplete();
	}
}
