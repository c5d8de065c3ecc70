/*
 * Tests the splash advertisement across two app starts. A first start with isFirstLoginKey set
 * fetches the ad picture into a file whose path is stored under savePathKey; the next start's
 * splash then opens AdvertisementActivity. afterSplash advances the main looper three seconds and
 * returns whatever the splash started. The tests check the countdown, the view count reported to
 * the server, and where tapping and skipping lead, which depends on whether the user logged in
 * between the two starts.
 */
package com.ixsalin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elsavan.app.BaseApplication;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.fastjson.JSONObject;

import stubserver.ApiServer;

/** The splash advertisement: fetched by one start, shown by the next. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the ad is a picture file, which only native graphics decode
public class AdvertisementActivityTest {

	private static BaseApplication app() {
		return (BaseApplication) RuntimeEnvironment.getApplication();
	}

	private static Intent afterSplash() {
		// Builds StartActivity and idles the main looper for three seconds of clock so the
		// splash's delayed step runs, then returns the intent it started, or null if none.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return Shadows.shadowOf(start).getNextStartedActivity();
	}

	/** A welcomed user's start fetches the ad; the next start opens it. */
	private static AdvertisementActivity adScreen(boolean loggedIn) throws InterruptedException {
		app().setShareValues(AppConstants.isFirstLoginKey, true);
		afterSplash();
		// The download runs off the main looper, so the test waits for a non-empty stored path,
		// then checks the file there has bytes.
		Screens.waitFor(() -> app().getShareValues(AppConstants.savePathKey).length() > 0);
		assertTrue(new File(app().getShareValues(AppConstants.savePathKey)).length() > 0);
		// Logging in between the starts decides where the ad goes when done: the main screen when
		// logged in, the login screen when not.
		if (loggedIn)
			Screens.logIn();
		Intent toAd = afterSplash();
		assertEquals(AdvertisementActivity.class.getName(), toAd.getComponent().getClassName());
		return Robolectric.buildActivity(AdvertisementActivity.class, toAd).setup().get();
	}

	private static int views() {
		// Reads the server's view counter of its first advertisement, the one the app shows.
		JSONObject ad = ApiServer.shared().data().getJSONArray("advertisements").getJSONObject(0);
		return ad.getJSONObject("advertisement").getIntValue("views");
	}

	@Test
	public void theAdCountsDownItsSecondsThenOpensTheMainScreen() throws Exception {
		int views = views();
		AdvertisementActivity ad = adScreen(true);
		TextView countdown = ad.findViewById(R.id.countdown_text);
		// The countdown starts at 3 and reads 2 after one second; three more seconds end it, open
		// the main screen and finish the ad screen.
		assertEquals("3", countdown.getText().toString());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("2", countdown.getText().toString());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), Screens.next(ad).getComponent().getClassName());
		assertTrue(ad.isFinishing());
		// The view is reported to the server after the ad ends, so the test waits for the counter
		// to rise and then checks it rose by exactly one.
		Screens.waitFor(() -> views() > views);
		assertEquals(views + 1, views());
	}

	@Test
	public void tappingTheAdOpensItsPageAndSkipGoesOnToLogin() throws Exception {
		AdvertisementActivity ad = adScreen(false);
		ad.findViewById(R.id.ad_container).performClick();
		Intent page = Screens.next(ad);
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		// Tapping the ad opens WebActivity on the server's base URL plus "/mobile/ad/1", with "1"
		// as id_title.
		assertEquals(ApiServer.shared().baseUrl() + "/mobile/ad/1", page.getStringExtra("url"));
		assertEquals("1", page.getStringExtra("id_title"));

		// Skipping while not logged in goes on to the login screen and finishes the ad screen.
		ad.findViewById(R.id.skip_container).performClick();
		assertEquals(LoginActivity.class.getName(), Screens.next(ad).getComponent().getClassName());
		assertTrue(ad.isFinishing());
	}
}
