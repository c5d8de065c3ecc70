/*
 * Shows a URL from the intent in a WebView with JavaScript, wide viewport and zoom on, plus an
 * optional title bar. The package-private webView, progressBar, progress and noticeId are shared
 * with WebPageClient, ProgressThread and BackClickListener, which drive the progress bar and back
 * handling.
 */
package com.ixsalin.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.widget.TitleBarView;
import com.tools.util.Logger;
import com.tools.util.ViewFinder;

public class WebActivity extends BaseActivity {

	private String url;
	WebView webView;
	ProgressBar progressBar;
	int progress;
	String noticeId;

	@SuppressWarnings("deprecation")
	private void initStatusBar() {
		// Must run first: it fills url and sets up the title bar before the WebView loads
		// anything.
		initServices();
		progressBar = ViewFinder.find(this, R.id.horizontal_progress);
		webView = (WebView) findViewById(R.id.web_content);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebPageClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		Logger.d("devtag", "webUrl = " + url);
		webView.loadUrl(url);
	}

	private void initServices() {
		Intent intent = getIntent();
		// The intent must carry extras, including id_title, which is dereferenced below.
		this.url = intent.getExtras().getString("url");
		noticeId = intent.getExtras().getString("par_notice_id");
		String titleType = intent.getExtras().getString("id_title");
		TitleBarView titleBarView = ViewFinder.find(this, R.id.main_title_bar);
		// "1" hides the title bar. Any other value becomes the title text, and only in that case
		// is the back button wired.
		if (titleType.equals("1"))
			titleBarView.setVisibility(View.GONE);// 不显示标题
		else {
			titleBarView.setVisibility(View.VISIBLE);
			titleBarView.setCenterText(titleType);
			ImageView backButton = ViewFinder.find(this, R.id.sub_left_btn);
			backButton.setOnClickListener(new BackClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		app.setShareValues(AppConstants.parentIsShowKey, false);
		initStatusBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back works like BackClickListener: web history first, then finish, with result
		// 100 for a non-empty notice id. Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
			} else {
				if (noticeId != null && !"".equals(noticeId)) {
					setResult(100);
				}
				this.finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarding pause and resume lets the WebView suspend and restart its own processing
		// along with the activity.
		this.webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.webView.onResume();
	}

}
