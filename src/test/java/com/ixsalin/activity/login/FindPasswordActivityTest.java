/*
 * Drives the find-password screen, reached by clicking the login screen's forget-password view,
 * against the shared stub ApiServer. One test requests a code for the classmate's number, types
 * the code the server last issued, submits a new password and then checks both the server's stored
 * account and a fresh login with it. The other test checks the local field checks and the server's
 * refusals of an unknown number and of a wrong code. The first test writes a new password into the
 * server's shared user data, so its finally block puts "abc123" back, the password the second test
 * expects.
 */
package com.ixsalin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Resetting a classmate's password from the login screen's link. */
@RunWith(AppTestRunner.class)
public class FindPasswordActivityTest {

	/**
	 * The phone number of the account both tests change or check; classmate() finds its record by
	 * this mobile.
	 */
	private static final String CLASSMATE = "13800138003";

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Scans the stub server's "users" array for the record whose nested user.mobile equals
	 * CLASSMATE and returns the whole record, whose top-level "password" the tests read and reset.
	 */
	private static JSONObject classmate() {
		for (Object o : ApiServer.shared().data().getJSONArray("users"))
			if (CLASSMATE.equals(((JSONObject) o).getJSONObject("user").getString("mobile")))
				return (JSONObject) o;
		// No match means the stub data lacks the account, so the test fails here instead of on a
		// null.
		throw new AssertionError("no classmate " + CLASSMATE);
	}

	/**
	 * Builds the login screen, clicks its forget-password link, and builds the find-password
	 * screen from the intent that click started, so the screen gets whatever extras the login
	 * screen puts on it.
	 */
	private static FindPasswordActivity open() throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_password_view).performClick();
		return Robolectric.buildActivity(FindPasswordActivity.class, Screens.next(login)).setup().get();
	}

	@Test
	public void aClassmateResetsThePasswordWithTheTextedCodeAndLogsInWithIt() throws Exception {
		try {
			FindPasswordActivity find = open();
			type(find, R.id.find_password_phone_edit, CLASSMATE);
			find.findViewById(R.id.find_password_send_code_view).performClick();
			TextView resend = find.findViewById(R.id.find_password_resend_view);
			// The code request goes to the server, so the toast, the countdown text and the hidden
			// send view are only checked once the resend view has turned visible.
			Screens.waitFor(() -> resend.getVisibility() == View.VISIBLE);
			assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
			assertEquals("60秒后重新获取", resend.getText().toString());
			assertEquals(View.GONE, find.findViewById(R.id.find_password_send_code_view).getVisibility());

			// The stub server's lastCode gives the code it issued to this number, the one the user
			// would read from the text.
			type(find, R.id.find_password_code_edit, ApiServer.shared().lastCode(CLASSMATE));
			type(find, R.id.find_password_password_edit, "newpass1");
			find.findViewById(R.id.find_password_submit_view).performClick();
			// The screen finishes only after the server accepts the reset; the toast and the
			// stored password are checked after that.
			Screens.waitFor(find::isFinishing);
			assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
			assertEquals("newpass1", classmate().getString("password"));
			assertEquals(MainActivity.class.getName(),
					Screens.logIn(CLASSMATE, "newpass1").getComponent().getClassName());
		} finally {
			// Runs even when an assertion fails, since the stub data outlives this test and other
			// tests log in as the classmate.
			classmate().put("password", "abc123");
		}
	}

	@Test
	public void resetRefusesEmptyFieldsAnUnknownNumberAndAWrongCode() throws Exception {
		FindPasswordActivity find = open();
		find.findViewById(R.id.find_password_submit_view).performClick();
		// All three empty fields are reported in one toast, one message per line, and no request
		// is made.
		assertEquals("请输入手机号或邮箱\n请输入验证码\n密码为6-16位字符", ShadowToast.getTextOfLatestToast());
		// A ten-digit number fails the local format check before any request, so its toast is
		// there at once.
		type(find, R.id.find_password_phone_edit, "1380013800");
		find.findViewById(R.id.find_password_send_code_view).performClick();
		assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());

		// A well-formed number with no account passes locally; the refusal comes from the server,
		// hence the wait.
		type(find, R.id.find_password_phone_edit, "13700000000");
		find.findViewById(R.id.find_password_send_code_view).performClick();
		Screens.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

		type(find, R.id.find_password_phone_edit, CLASSMATE);
		type(find, R.id.find_password_code_edit, "x00000");
		type(find, R.id.find_password_password_edit, "newpass1");
		// A wrong code must leave the screen open and the stored password unchanged.
		find.findViewById(R.id.find_password_submit_view).performClick();
		Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(find.isFinishing());
		assertEquals("abc123", classmate().getString("password"));
	}
}
