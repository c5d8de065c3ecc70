/*
 * Whenever the list's scroll state changes, it makes the list focusable and moves focus to it,
 * which takes focus away from any field inside a row; scroll positions are ignored.
 */
package com.ixsalin.activity.myhomework;

import android.widget.AbsListView;

class ScrollFocusListener implements AbsListView.OnScrollListener {
	final MakeHomeWorkActivity activity;

	ScrollFocusListener(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.setFocusable(true);
		activity.listView.setFocusableInTouchMode(true);
		activity.listView.requestFocus();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
