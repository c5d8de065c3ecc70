/*
 * Checks logging in through LoginActivity against the stub server and what the session leaves in
 * the application's shared values and files. restarted() builds a second BaseApplication over the
 * running app's base context, so what it holds comes only from what the session saved; the first
 * test uses it to show the login survives a restart and is dropped once the stored user detail
 * file is deleted. The other tests cover refused logins and the route of an expired token: the
 * main screen opens login once, with a "From" extra of 1, and logging in there finishes the login
 * screen instead of starting another.
 */
package com.ixsalin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;

import com.elsavan.app.BaseApplication;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.ApiServer;

/** Logging in, the session the login keeps and its expiry (logout: personal/SettingActivityTest). */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

	private static BaseApplication app() {
		return (BaseApplication) RuntimeEnvironment.getApplication();
	}

	/** The app as the next start builds it: what it restores from the files the session left. */
	private static BaseApplication restarted() {
		BaseApplication app = new BaseApplication();
		// attachBaseContext is protected on ContextWrapper, so it is called by reflection; sharing
		// the running app's base context lets the new instance read the same preferences and
		// files.
		ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
				ClassParameter.from(Context.class, app().getBaseContext()));
		// Running onCreate on the fresh instance is what the assertions on the restarted app read
		// from.
		app.onCreate();
		return app;
	}

	/**
	 * Builds the login screen with the given intent (null for a plain start), fills phone and
	 * password and clicks login; it returns without waiting, so callers wait for whichever outcome
	 * they expect.
	 */
	private static LoginActivity loginScreen(Intent intent, String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
		((EditText) login.findViewById(R.id.login_password_edit)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return login;
	}

	@Test
	public void theSeedStudentLogsInAndTheSessionOutlivesARestart() throws Exception {
		assertEquals(MainActivity.class.getName(), Screens.logIn().getComponent().getClassName());
		assertTrue(app().getShareBooleanValues(AppConstants.isLoginKey));
		assertEquals(1, app().getShareIntValues(AppConstants.uidKey));
		// The token the app stored must be a key of the server's "tokens" object that maps to user
		// id 1, so the session carries a token the server issued to the seed student.
		assertEquals(Integer.valueOf(1),
				ApiServer.shared().data().getJSONObject("tokens").getInteger(app().getShareValues(AppConstants.tokenKey)));
		assertEquals("西湖校区", app().getUserDetail().getCampusDetail().getCampus().getCampus_name());
		assertEquals("小明", restarted().getLoginUser().getNick());
		// without the stored detail (as logout leaves it) a start counts the user as logged out
		app().getFileStreamPath("userdetail").delete();
		assertNull(restarted().getLoginUser());
		// The restart without the detail also clears the stored isLogin flag, which the running
		// app reads from the same preferences.
		assertFalse(app().getShareBooleanValues(AppConstants.isLoginKey));
	}

	@Test
	public void loginRefusesBadFieldsLocallyAndAWrongPasswordFromTheServer() throws Exception {
		LoginActivity login = loginScreen(null, "12345", "abc");
		assertEquals("请输入正确的手机号或邮箱\n密码为6-16位字符", ShadowToast.getTextOfLatestToast());
		// an e-mail passes as an account; the server refuses the password
		int requests = ApiServer.shared().log().size();
		login = loginScreen(null, "xiaoming@mail.example", "wrong-pw");
		Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(ApiServer.shared().log().size() > requests);
		// A refused login starts no screen, sets no login flag and leaves the login screen open.
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
		assertFalse(app().getShareBooleanValues(AppConstants.isLoginKey));
		assertFalse(login.isFinishing());
	}

	@Test
	public void anExpiredSessionSendsTheUserToLoginOnceAndLoginReturnsThere() throws Exception {
		Screens.logIn();
		// Removing the stored token from the server's table makes the server refuse it, expiring
		// the session without touching the app's own state.
		ApiServer.shared().data().getJSONObject("tokens").remove(app().getShareValues(AppConstants.tokenKey));
		Screens.onWifi();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent toLogin = Screens.next(main);
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		// A "From" extra of 1 marks the login as opened by the expiry; the default 0 would fail
		// the check if the extra were missing.
		assertEquals(1, toLogin.getIntExtra("From", 0));
		Screens.settle();
		// the main screen's other refused requests open no second login
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());

		LoginActivity login = loginScreen(toLogin, Screens.PHONE, Screens.PASSWORD);
		// Opened from that intent, the login screen finishes instead of starting the main screen,
		// and leaves loginRefreshData set and tokenIsDisable cleared.
		Screens.waitFor(login::isFinishing);
		assertTrue(login.isFinishing());
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
		assertTrue(app().getShareBooleanValues(AppConstants.loginRefreshDataKey));
		assertFalse(app().getShareBooleanValues(AppConstants.tokenIsDisableKey));
	}
}
