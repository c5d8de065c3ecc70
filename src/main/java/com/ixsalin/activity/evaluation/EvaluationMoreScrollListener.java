/*
 * Puts focus on the list whenever its scroll state changes. Scroll position updates are ignored.
 */
package com.ixsalin.activity.evaluation;

import android.widget.AbsListView;

class EvaluationMoreScrollListener implements AbsListView.OnScrollListener {

	final EvaluationMoreActivity activity;

	EvaluationMoreScrollListener(EvaluationMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// requestFocus only succeeds on a focusable view, so both flags are set first.
		activity.listView.setFocusable(true);
		activity.listView.setFocusableInTouchMode(true);
		activity.listView.requestFocus();
	}

}
