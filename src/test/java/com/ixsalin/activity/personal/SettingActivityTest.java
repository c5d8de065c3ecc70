/*
 * Tests the settings screen, opened from the personal centre's title icon: logging out, the update
 * check and install, clearing the cache, and the about and privacy pages. openFrom clicks that
 * icon and builds the settings screen from the captured intent, so each test starts from a
 * logged-in centre.
 */
package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** Settings, opened from the personal centre's title icon: logout, update check, cache, about. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

	private static SettingActivity openFrom(PersonalActivity personal) throws Exception {
		personal.findViewById(R.id.activity_title_bar_right_iv).performClick();
		return start(SettingActivity.class, Screens.next(personal));
	}

	@Test
	public void logoutClearsTheSessionAndTheCentreHidesTheAccountEntries() throws Exception {
		ActivityController<PersonalActivity> centre = PersonalActivityTest.open("13800138001");
		PersonalActivity personal = centre.get();
		// The token is read before logout so the test can check that the server dropped it.
		String token = personal.app.getShareValues(AppConstants.tokenKey);
		SettingActivity settings = openFrom(personal);
		settings.findViewById(R.id.activity_more_setting_logout_text).performClick();
		assertEquals(LoginActivity.class.getName(), Screens.next(settings).getComponent().getClassName());
		assertTrue(settings.isFinishing());
		// Logout resets the stored uid to -1, clears the login flag and deletes the userdetail
		// file.
		assertEquals(-1, settings.app.getShareIntValues(AppConstants.uidKey));
		assertFalse(settings.app.getShareBooleanValues(AppConstants.isLoginKey));
		assertFalse(settings.getFileStreamPath("userdetail").exists());
		assertFalse(ApiServer.shared().data().getJSONObject("tokens").containsKey(token));

		// Pausing and resuming makes the centre recheck the login state, hiding the account block.
		centre.pause().resume();
		assertEquals(View.GONE, personal.findViewById(R.id.account_info_layout).getVisibility());
		// While logged out, these entries start nothing when clicked.
		for (int id : new int[] { R.id.user_level_view, R.id.user_password_view, R.id.user_address_view,
				R.id.user_grade_view, R.id.user_class_view })
			personal.findViewById(id).performClick();
		assertNull(Shadows.shadowOf(personal).getNextStartedActivity());
	}

	@Test
	public void theUpdateCheckOffersTheNewVersionAndInstallsItsDownload() throws Exception {
		SettingActivity settings = openFrom(PersonalActivityTest.open(Screens.PHONE).get());
		assertEquals("当前版本 1.0",
				((TextView) settings.findViewById(R.id.activity_more_setting_version_text)).getText().toString());
		// The latest dialog is remembered first, since one may already be showing; the test then
		// waits until a newer one appears.
		Dialog mains = ShadowDialog.getLatestDialog();
		settings.findViewById(R.id.activity_more_setting_version_layout).performClick();
		Screens.waitFor(() -> ShadowDialog.getLatestDialog() != mains);
		Dialog dialog = ShadowDialog.getLatestDialog();
		String content = ApiServer.shared().data().getJSONObject("update").getString("content");
		assertEquals(content, ((TextView) dialog.findViewById(2131689764)).getText().toString());
		dialog.findViewById(2131689766).performClick();
		// Confirming the update starts an install view intent for the downloaded package.
		Intent install = Screens.next(settings);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getDataString().endsWith("/ifly/apk/app-2.apk"));
		assertEquals(3, settings.app.getShareIntValues(AppConstants.downloadStartKey));
	}

	@Test
	public void clearsTheCacheAndOpensAboutAndPrivacy() throws Exception {
		SettingActivity settings = openFrom(PersonalActivityTest.open(Screens.PHONE).get());
		settings.findViewById(R.id.activity_more_setting_cache_layout).performClick();
		// After clearing, the cache size reads "0".
		assertEquals("0", ((TextView) settings.findViewById(R.id.activity_more_setting_cache_size_text)).getText().toString());
		for (int id : new int[] { R.id.activity_more_setting_about_layout, R.id.activity_more_setting_yinsi_layout }) {
			settings.findViewById(id).performClick();
			Intent web = Screens.next(settings);
			assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
			// Both rows open WebActivity with the url extra set to aboutUrl.
			assertEquals(AppConstants.aboutUrl, web.getStringExtra("url"));
		}
	}
}
