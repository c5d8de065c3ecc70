/*
 * Routes WebView events for WebActivity. A page start resets progress to 10 and launches a
 * ProgressThread; a page finish sets 100 and hides the bar. Link loads are sorted by URL
 * substring.
 */
package com.ixsalin.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsalin.activity.course.InputPrivateCustomActivity;
import com.tools.util.Logger;

class WebPageClient extends WebViewClient {
	final WebActivity activity;

	WebPageClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progress = 100;
		activity.progressBar.setProgress(activity.progress);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progress = 10;
		new ProgressThread(activity).start();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = false;
		Logger.d("devtag", "-----  webUrl = " + url);
		// This check comes first, so a "webPay" link opens an external app even over https.
		// Returning false also lets the WebView load it.
		if (url.contains("webPay")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Logger.d("devtag", "-----  no activity for webUrl = " + url);
			}
			result = false;
		} else {
			// Other https links and the second listed scheme load in the WebView as usual.
			// Everything else is handled here and returns true.
			if (url.contains("https:") || url.contains("alipays")) {
				result = false;
			} else {
				if (url.contains("ifly/2v6")) {
					activity.app.addFinishActivity(activity);
					activity.startActivity(new Intent(activity, InputPrivateCustomActivity.class));
				} else
					view.loadUrl(url);
				result = true;
			}
		}
		return result;
	}
}
