/*
 * Drives the launcher's splash under Robolectric and checks which screen it hands on to, both on a
 * first run and with a stored login. Robolectric records started activities instead of launching
 * them. Each step therefore builds the next activity itself and reads the intent the previous one
 * started.
 */
package com.ixsalin.activity.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.elsavan.app.BaseApplication;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.config.AppConstants;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's splash, through the screens that the app itself starts. */
@RunWith(AppTestRunner.class)
public class StartFlowTest {

	/** The screen that the splash opens once its three seconds have run. */
	private static String afterSplash() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Advancing the main looper three seconds runs the splash's delayed hand-off. Without it,
		// getNextStartedActivity returns null and the getComponent call below throws.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstRunWelcomesThenLogsInToTheMainScreen() throws Exception {
		assertEquals(WelcomeActivity.class.getName(), afterSplash());
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ViewPager pages = welcome.findViewById(R.id.viewPager);
		// Moves the pager to its last page without animation before the enter button is tapped;
		// with four pages, count minus one is 3.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		welcome.findViewById(R.id.enterButton).performClick();
		assertEquals(LoginActivity.class.getName(),
				Shadows.shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), Screens.logIn().getComponent().getClassName());
	}

	@Test
	public void aStoredSessionOpensTheMainScreen() throws Exception {
		// welcomed before, with no advertisement saved
		((BaseApplication) RuntimeEnvironment.getApplication()).setShareValues(AppConstants.isFirstLoginKey, true);
		Screens.logIn();
		assertEquals(MainActivity.class.getName(), afterSplash());
	}
}
