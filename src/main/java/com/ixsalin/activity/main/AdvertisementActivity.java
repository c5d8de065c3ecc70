/*
 * Shows a saved advertisement image with a countdown, then opens the main screen when the stored
 * login flag is set and the login screen otherwise. The image path, link and starting seconds come
 * from stored values. onCreate starts a one-second tick through timerHandler, increments a stored
 * view count and reports it to the server. initServices is the per-tick step and initStatusBar is
 * the exit. pendingOpen records an exit that onResume performs when countdownFinished is set.
 */
package com.ixsalin.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.tools.util.ViewFinder;

public class AdvertisementActivity extends BaseActivity {

	private ImageView adImage;
	private LinearLayout adContainer;
	private RelativeLayout skipLayout;

	String adLink;
	private String imagePath;
	TextView countdownText;
	boolean skipRequested = false;
	boolean countdownFinished = false;
	boolean pendingOpen = false;
	int launchCount = 0;
	boolean isLaunching = false;
	int countdownSeconds;

	// leaves the advertisement for the main screen when logged in, else for login
	final void initStatusBar() {
		if (app.getShareBooleanValues(AppConstants.isLoginKey)) {
			startActivity(new Intent(this, MainActivity.class));
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
		finish();
	}

	// counts one second down and moves on once the countdown reaches zero
	final int initServices() {
		// At zero, if countdownFinished is false it exits at once. If countdownFinished is true it
		// sets pendingOpen for onResume, and it also exits now when isLaunching is false. Returns
		// the remaining count, e.g. 3 becomes 2.
		countdownSeconds--;
		if (countdownSeconds == 0) {
			if (countdownFinished && !isLaunching) {
				initStatusBar();
			}
			if (!countdownFinished)
				initStatusBar();
			else
				pendingOpen = true;
		}
		return countdownSeconds;
	}

	Handler timerHandler = new AdvertisementCountdownHandler(this);

	public View.OnClickListener adClickListener = new AdvertisementClickListener(this);

	public void initView() {
		imagePath = app.getShareValues(AppConstants.savePathKey);
		adLink = app.getShareValues(AppConstants.webUrlKey);
		countdownSeconds = app.getShareIntValues(AppConstants.secondsKey);
		adContainer = ViewFinder.find(this, R.id.ad_container);
		adImage = ViewFinder.find(this, R.id.ad_image);
		// The stored value is a bare file path, so it is prefixed to form a file URI.
		adImage.setImageURI(Uri.parse("file://" + imagePath));
		adContainer.setOnClickListener(adClickListener);
		skipLayout = ViewFinder.find(this, R.id.skip_container);
		skipLayout.setOnClickListener(adClickListener);
		countdownText = ViewFinder.find(this, R.id.countdown_text);
		countdownText.setText("" + countdownSeconds);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertisement);
		initView();
		// The first tick message reaches timerHandler one second after the screen is built.
		timerHandler.sendEmptyMessageDelayed(0, 1000);
		launchCount = app.getShareIntValues(AppConstants.viewsKey, 0);
		// Pre-increment stores the new total, e.g. a stored 4 is saved as 5, and
		// taskAdvertisementViews then sends that 5.
		app.setShareValues(AppConstants.viewsKey, ++launchCount);
		taskAdvertisementViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isLaunching = false;
		if (countdownFinished && pendingOpen) {
			initStatusBar();
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing pending messages keeps a queued tick from running the countdown or exit after
		// the activity is destroyed.
		timerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void taskAdvertisementViews() {
		HttpHelper.sendRequest(
				this,
				ApiEndpoints.advertisementViewsUrl,
				new StringResponseListener(this),
				new StringTypeReference(this).getType(),
				ApiRequests.getAdvertisementViews(
						app.getShareIntValues(AppConstants.avdIdKey),
						launchCount));
	}

}
