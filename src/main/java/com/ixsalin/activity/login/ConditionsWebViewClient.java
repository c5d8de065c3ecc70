package com.ixsalin.activity.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the terms page's links inside the WebView.
 */
class ConditionsWebViewClient extends WebViewClient {
	final ConditionsActivity activity;

	ConditionsWebViewClient(ConditionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
