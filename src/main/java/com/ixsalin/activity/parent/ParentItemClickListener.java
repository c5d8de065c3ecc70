/*
 * Opens a tapped notice in a web screen. When the notice is still in the fragment's marked id
 * list, it lowers the count stored under parentNumKey by one, never below 0. The notice id is kept
 * in selectedId so the fragment's result handler can clear its mark afterwards.
 */
package com.ixsalin.activity.parent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.config.ServerUrls;
import com.ixsalin.model.News;
import com.ixsalin.model.NewsDetail;

class ParentItemClickListener implements AdapterView.OnItemClickListener {
	final ParentListFragment owner;

	ParentItemClickListener(ParentListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 下拉刷新列表的头部占第一行
		NewsDetail news = (NewsDetail) owner.items.get(position - 1);
		News info = news.getNews();
		owner.selectedId = String.valueOf(info.getId());
		Intent intent = new Intent(owner.getActivity(), WebActivity.class);
		// The page URL joins the site URL, the notice path, the detail's notice_id and the
		// logged-in user's id with slashes.
		intent.putExtra("url", ServerUrls.siteUrl + info.getUrl() + "/" + news.getNotice_id() + "/" + owner.app.getLoginUser().getId());
		intent.putExtra("id_title", info.getTitle());
		String newsId = String.valueOf(info.getId());
		if (owner.parentIds.indexOf(newsId) >= 0) {
			intent.putExtra("par_notice_id", newsId);
			int parentNum = owner.app.getShareIntValues(AppConstants.parentNumKey, 0);
			if (parentNum > 0) {
				parentNum--;
				owner.app.setShareValues(AppConstants.parentNumKey, parentNum);
			}
		}
		owner.startActivityForResult(intent, 1);
	}
}
