/*
 * Title-bar back button for WebActivity. It steps back through the WebView history; once none is
 * left, it finishes the activity, setting result 100 first when a non-empty notice id was given.
 */
package com.ixsalin.common.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WebActivity activity;

	BackClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			if (activity.noticeId != null && !"".equals(activity.noticeId)) {
				activity.setResult(100);
			}
			activity.finish();
		}
	}
}
