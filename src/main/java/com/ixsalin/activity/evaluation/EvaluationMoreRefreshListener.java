/*
 * Forwards pull gestures on the activity's list to the activity's handler as empty messages. A
 * pull down sends code 2 and a pull up sends code 1.
 */
package com.ixsalin.activity.evaluation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class EvaluationMoreRefreshListener implements OnRefreshListener2 {
	
	final EvaluationMoreActivity activity;
	
	EvaluationMoreRefreshListener(EvaluationMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.handler.sendEmptyMessage(1);
	}

}
