/*
 * Walks a new student through registration, from the login screen's register link to
 * SignInActivity, and through the screens the login screen opens afterwards: ChooseSchoolActivity
 * with a type of 3, then ChooseGradeActivity, then MainActivity. Each screen is built separately
 * from the intent the previous one started, so its result is handed back to the login screen with
 * receiveResult, and the login screen's next intent shows what it does with it. Tests that
 * register use freshPhone so their accounts don't collide in the shared stub data, and they check
 * both the app's saved state and the server's records. The remaining tests cover the agreement
 * link and the local and server refusals on the sign-in and grade screens.
 */
package com.ixsalin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

import stubserver.ApiServer;

/** A new student: registering from the login screen, then the school and grade that login asks for. */
@RunWith(AppTestRunner.class)
public class NewStudentTest {

	private static String freshPhone() {
		// Prefixes "139" to the last eight digits of nanoTime, zero-padded: 123456789012 mod
		// 100000000 is 56789012, giving "13956789012", an 11-digit number starting with 1 as the
		// sign-in screen's check wants.
		return String.format("139%08d", System.nanoTime() % 100000000L);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Returns the whole record whose user.mobile equals phone, or null when no account has it,
	 * which the wrong-code test asserts.
	 */
	private static JSONObject account(String phone) {
		for (Object o : ApiServer.shared().data().getJSONArray("users"))
			if (phone.equals(((JSONObject) o).getJSONObject("user").getString("mobile")))
				return (JSONObject) o;
		return null;
	}

	/** Registers phone through the login screen's link; answers the login screen, handed the result. */
	private static LoginActivity register(String phone) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register_view).performClick();
		Intent toSignIn = Screens.next(login);
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
		type(signIn, R.id.phone_pt_edit, phone);
		signIn.findViewById(R.id.send_code_button).performClick();
		// The time text turning visible marks the server's reply to the code request; the toast
		// and the 60-second countdown text are checked after it.
		Screens.waitFor(() -> signIn.findViewById(R.id.time_text).getVisibility() == View.VISIBLE);
		assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
		assertEquals("60秒后重新获取", ((TextView) signIn.findViewById(R.id.time_text)).getText().toString());
		// The code the server last issued for phone goes into invite_code_edit, the field the
		// submit sends as the code.
		type(signIn, R.id.invite_code_edit, ApiServer.shared().lastCode(phone));
		type(signIn, R.id.password_edit, "pass1234");
		signIn.findViewById(R.id.register_submit_button).performClick();
		Screens.waitFor(signIn::isFinishing);
		// The sign-in screen must end with RESULT_OK, the result the login screen is then handed.
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signIn).getResultCode());
		// The sign-in screen was built, not started for a result, so the login screen gets the
		// result directly with the intent it launched; after this the app is logged in as phone
		// and the login screen has started its next screen, as the first test checks.
		Shadows.shadowOf(login).receiveResult(toSignIn, Activity.RESULT_OK, null);
		return login;
	}

	@Test
	public void aNewNumberRegistersIsLoggedInAndIsAskedForItsSchool() throws Exception {
		String phone = freshPhone();
		LoginActivity login = register(phone);
		assertEquals("pass1234", account(phone).getString("password"));
		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		assertTrue(app.getShareBooleanValues(AppConstants.isLoginKey));
		assertEquals(phone, app.getLoginUser().getMobile());
		Intent toSchool = Screens.next(login);
		assertEquals(ChooseSchoolActivity.class.getName(), toSchool.getComponent().getClassName());
		// TYPE_EXTRA is read with a default of 1, so a missing extra fails the check for 3.
		assertEquals(3, toSchool.getIntExtra(ChooseSchoolActivity.TYPE_EXTRA, 1));
	}

	@Test
	public void choosingASchoolSavesTheCampusThenLoginAsksForTheGrade() throws Exception {
		String phone = freshPhone();
		LoginActivity login = register(phone);
		Intent toSchool = Screens.next(login);
		ChooseSchoolActivity school = Robolectric.buildActivity(ChooseSchoolActivity.class, toSchool).setup().get();
		ListView campuses = school.findViewById(R.id.choose_school_campus_list_view);
		// The campus list loads from the server; the footer alone makes one row, so more than one
		// row means the campuses have arrived.
		Screens.waitFor(() -> campuses.getAdapter().getCount() > 1);
		// Confirming with no campus picked is refused with a toast and the screen stays open.
		school.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
		// three campuses in two cities, and the footer
		assertEquals(4, campuses.getAdapter().getCount());
		// Row 1 is the campus picked; its name is checked before the click so the wrong row can't
		// pass silently.
		View row = campuses.getAdapter().getView(1, null, campuses);
		assertEquals("滨江校区", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
		campuses.performItemClick(row, 1, 1);
		school.findViewById(R.id.activity_title_bar_right_tv).performClick();
		Screens.waitFor(school::isFinishing);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(school).getResultCode());
		// Picking 滨江校区 saves campus_id 2 on the server and the same campus in the app's user
		// detail.
		assertEquals(2, account(phone).getJSONObject("user").getIntValue("campus_id"));
		assertEquals("滨江校区", ((BaseApplication) RuntimeEnvironment.getApplication()).getUserDetail()
				.getCampusDetail().getCampus().getCampus_name());

		// Handing the school result back makes the login screen open the grade screen next.
		Shadows.shadowOf(login).receiveResult(toSchool, Activity.RESULT_OK, null);
		assertEquals(ChooseGradeActivity.class.getName(), Screens.next(login).getComponent().getClassName());
	}

	@Test
	public void choosingAGradeSavesItWithNicknameAndSchoolThenOpensTheMainScreen() throws Exception {
		String phone = freshPhone();
		LoginActivity login = register(phone);
		// Skips the school screen by handing back RESULT_OK for its intent, so the login screen
		// moves straight on to the grade screen.
		Shadows.shadowOf(login).receiveResult(Screens.next(login), Activity.RESULT_OK, null);
		Intent toGrade = Screens.next(login);
		ChooseGradeActivity grade = Robolectric.buildActivity(ChooseGradeActivity.class, toGrade).setup().get();
		GridView grades = grade.findViewById(R.id.choose_grade_grid_view);
		Screens.waitFor(() -> grades.getAdapter().getCount() > 0);
		// Four grades come back from the server; the cell at position 2 is 初二, the one clicked.
		assertEquals(4, grades.getAdapter().getCount());
		View cell = grades.getAdapter().getView(2, null, grades);
		assertEquals("初二", ((TextView) cell.findViewById(R.id.text_tv)).getText().toString());
		grades.performItemClick(cell, 2, 2);
		type(grade, R.id.choose_grade_nickname_edit, "新同学");
		type(grade, R.id.choose_grade_school_address_edit, "杭州市学军中学");
		grade.findViewById(R.id.activity_title_bar_right_tv).performClick();
		Screens.waitFor(grade::isFinishing);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(grade).getResultCode());
		JSONObject saved = account(phone);
		// Picking 初二 saves phase_id 8 and grade_id 2 on the server, along with the typed nickname
		// and school in the student part of the record.
		assertEquals(8, saved.getJSONObject("user").getIntValue("phase_id"));
		assertEquals(2, saved.getJSONObject("user").getIntValue("grade_id"));
		assertEquals("新同学", saved.getJSONObject("student").getString("nick"));
		assertEquals("杭州市学军中学", saved.getJSONObject("student").getString("school_address"));

		// Handing the grade result back makes the login screen open the main screen, ending the
		// new student's path.
		Shadows.shadowOf(login).receiveResult(toGrade, Activity.RESULT_OK, null);
		assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
	}

	@Test
	public void theAgreementLinkShowsTheUserProtocol() throws Exception {
		// Built without an intent; the agreement link needs nothing from the login screen.
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		signIn.findViewById(R.id.agreement_link).performClick();
		ConditionsActivity conditions = Robolectric.buildActivity(ConditionsActivity.class, Screens.next(signIn))
				.setup().get();
		WebView page = conditions.findViewById(R.id.conditions_wb);
		// The conditions page loads the stub server's base URL plus "/mobile/protocol".
		assertEquals(ApiServer.shared().baseUrl() + "/mobile/protocol", Shadows.shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void signInRefusesBadFieldsATakenNumberAndAWrongCode() throws Exception {
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		// A ten-digit number starting with 2 fails the local check before any request.
		type(signIn, R.id.phone_pt_edit, "2380013800");
		signIn.findViewById(R.id.send_code_button).performClick();
		assertEquals("请输入以1开头的11位手机号", ShadowToast.getTextOfLatestToast());
		// Submitting with that number and empty password and code reports all three faults in one
		// toast, one per line.
		signIn.findViewById(R.id.register_submit_button).performClick();
		assertEquals("请输入以1开头的11位手机号\n密码长度为6-16位\n请输入验证码", ShadowToast.getTextOfLatestToast());

		// Screens.PHONE is the seed student's number, so the server refuses it as already
		// registered.
		type(signIn, R.id.phone_pt_edit, Screens.PHONE);
		signIn.findViewById(R.id.send_code_button).performClick();
		Screens.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

		String phone = freshPhone();
		type(signIn, R.id.phone_pt_edit, phone);
		type(signIn, R.id.password_edit, "pass1234");
		// A fresh number with a wrong code must leave the screen open and create no account.
		type(signIn, R.id.invite_code_edit, "000000x");
		signIn.findViewById(R.id.register_submit_button).performClick();
		Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(signIn.isFinishing());
		assertEquals(null, account(phone));
	}

	@Test
	public void gradeRefusesAConfirmWithoutAGradeSchoolOrNickname() throws Exception {
		// The seed student is logged in so the grade screen, opened directly with type 3, prefills
		// the nickname from the logged-in user.
		Screens.logIn();
		Intent locked = new Intent(RuntimeEnvironment.getApplication(), ChooseGradeActivity.class)
				.putExtra(ChooseGradeActivity.TYPE_EXTRA, 3);
		ChooseGradeActivity grade = Robolectric.buildActivity(ChooseGradeActivity.class, locked).setup().get();
		GridView grades = grade.findViewById(R.id.choose_grade_grid_view);
		Screens.waitFor(() -> grades.getAdapter().getCount() > 0);
		assertEquals("小明", ((EditText) grade.findViewById(R.id.choose_grade_nickname_edit)).getText().toString());
		// Checks run in the order grade, school, nickname: each later refusal is reached only by
		// satisfying the ones before it.
		grade.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
		// Clicking position 1 with a null view selects a grade, so the empty school field is what
		// gets refused next.
		grades.performItemClick(null, 1, 1);
		type(grade, R.id.choose_grade_school_address_edit, "");
		grade.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals("请输入就读学校（不超过30个字）", ShadowToast.getTextOfLatestToast());
		type(grade, R.id.choose_grade_school_address_edit, "杭州市文澜中学");
		type(grade, R.id.choose_grade_nickname_edit, "");
		grade.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals("请输入昵称（不超过8个字）", ShadowToast.getTextOfLatestToast());
		assertFalse(grade.isFinishing());
	}
}
