/*
 * Shows the terms-of-service page in a WebView below its own title bar. The page is loaded from
 * AppConstants.protocolUrl with caching off, so each visit fetches the current text.
 */
package com.ixsalin.activity.login;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.widget.TitleBarView;

/**
 * 服务条款
 *
 */
public class ConditionsActivity extends BaseActivity {
	
	private TitleBarView titleBar2;
	private WebView webView;
	
	private void initStatusBar() {
		webView = (WebView) findViewById(R.id.conditions_wb);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Page navigation and load events go to ConditionsWebViewClient.
		webView.setWebViewClient(new ConditionsWebViewClient(this));
		webView.loadUrl(AppConstants.protocolUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_conditions);
		// Uses a separate title bar view, found by id, instead of the base class initTitleBar.
		titleBar2 = (TitleBarView) findViewById(R.id.titlebar_other);
		titleBar2.setCenterText(getResources().getString(
				R.string.conditions_titlebar));
		titleBar2.link(this);
		initStatusBar();
	}

}
