/*
 * Robolectric tests of the personal centre and the screens its entries open, run against a shared
 * in-process API server whose JSON data the tests read and change. open logs in, clicks the main
 * screen's tile and builds the started screen from the captured intent, while start builds and
 * sets up any activity directly. account and newStudent look up and extend the server's users
 * array, which every test shares, so tests that write to an account first add a student of their
 * own. text and opened are view helpers: one reads a TextView by id, the other clicks a view and
 * names what it started. Screens that load asynchronously are awaited with Screens.waitFor before
 * asserting.
 */
package com.ixsalin.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.client.android.CaptureActivity;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.message.MessageActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.PhaseSubjectDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The personal centre: opened from the main screen's tile, its profile header and its entries. */
@RunWith(AppTestRunner.class)
public class PersonalActivityTest {

	/** Logs in, clicks the main screen's 个人中心 tile and opens the screen it starts. */
	static ActivityController<PersonalActivity> open(String phone) throws Exception {
		Screens.onWifi();
		// Screens.logIn returns the intent that MainActivity is started with, so the main screen
		// comes up already logged in as that phone.
		Activity main = start(MainActivity.class, Screens.logIn(phone, Screens.PASSWORD));
		main.findViewById(R.id.menu_profile).performClick();
		// Under Robolectric a click only records the intent it starts; the test reads it with
		// Screens.next and builds the next screen from it itself.
		Intent intent = Screens.next(main);
		assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
		// The controller is returned rather than the activity so callers can drive the lifecycle
		// later, as the settings test does with pause and resume.
		ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class, intent).setup();
		// Lets work queued by setup, such as the profile load, finish before the caller asserts.
		Screens.settle();
		return personal;
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The server's account of that phone. */
	static JSONObject account(String phone) {
		// Linear scan matching user.mobile; with no match the method returns null, so callers that
		// chain onto the result fail with a NullPointerException.
		for (Object account : ApiServer.shared().data().getJSONArray("users"))
			if (phone.equals(((JSONObject) account).getJSONObject("user").getString("mobile")))
				return (JSONObject) account;
		return null;
	}

	/** A student of the test's own, a classmate of 13800138003's (password abc123), for changes no other test sees. */
	static JSONObject newStudent(String phone) {
		JSONArray users = ApiServer.shared().data().getJSONArray("users");
		// The new id is one above the largest in use: with ids 1 to 5 the student gets 6, so it
		// never collides with an existing account.
		int id = 0;
		for (Object user : users)
			id = Math.max(id, ((JSONObject) user).getJSONObject("user").getIntValue("id"));
		// Serialising and reparsing gives a deep copy, so edits to the new student leave the
		// classmate's own JSON untouched.
		JSONObject student = JSONObject.parseObject(account("13800138003").toJSONString());
		student.getJSONObject("user").fluentPut("id", id + 1).fluentPut("mobile", phone).put("user_name", phone);
		// Appending to the shared array makes the student visible to the server's login and
		// lookups; a distinct phone per test keeps each change to one test.
		users.add(student);
		return student;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Clicks the view and names what it started, used to check each entry's target in one
	 * assertion.
	 */
	private static String opened(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		Intent intent = Screens.next(activity);
		// Explicit intents give their component class; implicit ones give action and data, e.g.
		// "android.intent.action.DIAL tel:" followed by the phone.
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
	}

	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		PersonalActivity p = open(Screens.PHONE).get();
		assertEquals(PersonalUpdateActivity.class.getName(), opened(p, R.id.user_info_layout));
		assertEquals(WealthsActivity.class.getName(), opened(p, R.id.user_level_view));
		assertEquals(CouponListActivity.class.getName(), opened(p, R.id.user_password_view));
		assertEquals(MyOrderActivity.class.getName(), opened(p, R.id.user_address_view));
		assertEquals(MyErrorQuestionActivity.class.getName(), opened(p, R.id.user_grade_view));
		assertEquals(MyAppointmentActivity.class.getName(), opened(p, R.id.user_class_view));
		assertEquals(MessageActivity.class.getName(), opened(p, R.id.user_email_view));
		assertEquals(CaptureActivity.class.getName(), opened(p, R.id.user_school_view));
		assertEquals(MoreToolsActivity.class.getName(), opened(p, R.id.user_age_view));
		assertEquals(IfyServiceActivity.class.getName(), opened(p, R.id.user_city_view));
		assertEquals(FeedBackActivity.class.getName(), opened(p, R.id.user_name_view));
		// The phone row builds an implicit dial intent, so opened yields the action plus a tel:
		// URI from the custom_phone string.
		assertEquals(Intent.ACTION_DIAL + " tel:" + p.getString(R.string.custom_phone), opened(p, R.id.user_phone_view));
		p.findViewById(R.id.activity_title_bar_right_iv).performClick();
		// The title icon starts its screen for a result, with request code 1.
		assertEquals(1, Shadows.shadowOf(p).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void shareOffersFourTargetsAndPostsTheChosenOne() throws Exception {
		PersonalActivity personal = open(Screens.PHONE).get();
		personal.findViewById(R.id.user_sex_view).performClick();
		// The share sheet is a dialog rather than an activity, so it is read from ShadowDialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		for (int id : new int[] { R.id.share_weixin_circle, R.id.share_qq, R.id.share_qzone })
			assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
		dialog.findViewById(R.id.share_weixin).performClick();
		// the Umeng stand-in reaches no platform: the share listener reports it
		assertEquals("分享失败[-1] ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsTheNickAndTheSchoolsQqGroupWhoseRowOpensTheGroup() throws Exception {
		PersonalActivity personal = open("13800138003").get();
		assertEquals("小丽", text(personal, R.id.user_nick_view));
		assertEquals(View.VISIBLE, personal.findViewById(R.id.account_info_layout).getVisibility());
		assertEquals("西湖校区初中家长群", text(personal, R.id.share_text));
		// The news flag is set first so the click has a badge to clear; afterwards the badge is
		// gone.
		personal.app.setShareValues(AppConstants.personNewIsShowKey, true);
		personal.findViewById(R.id.share_layout).performClick();
		assertEquals(View.GONE, personal.findViewById(R.id.personal_news_badge).getVisibility());
		// The opened URI ends in the first QQ group's android_key after "k%3D", the URL-encoded
		// form of "k=".
		String key = ApiServer.shared().data().getJSONArray("qqgroups").getJSONObject(0).getString("android_key");
		assertTrue(Screens.next(personal).getDataString().endsWith("k%3D" + key));
	}

	@Test
	public void moreToolsRatesTheAppInTheStore() throws Exception {
		// A null intent is enough: the rating entry needs no login or extras.
		MoreToolsActivity tools = start(MoreToolsActivity.class, null);
		tools.findViewById(R.id.more_tool_appraisal).performClick();
		Intent intent = Screens.next(tools);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(AppConstants.appStoreUrl, intent.getDataString());
	}

	@Test
	public void cityServiceListsEachCitysCampusesWithPhoneAndAMapThatGuidesThere() throws Exception {
		Screens.logIn();
		IfyServiceActivity service = start(IfyServiceActivity.class, null);
		// Cities arrive asynchronously, so the pager is empty until the server answers.
		Screens.waitFor(() -> service.pagerAdapter.getCount() > 0);
		assertEquals(2, service.pagerAdapter.getCount());
		assertEquals("杭州", service.pagerAdapter.getPageTitle(0).toString());
		assertEquals("宁波", service.pagerAdapter.getPageTitle(1).toString());
		// Lets the first page's campus list fill before its rows are read.
		Screens.settle();
		ListView campuses = service.findViewById(R.id.listView);
		assertEquals(2, campuses.getAdapter().getCount());
		// Passing a null convertView makes the adapter inflate a fresh row whose click listeners
		// can be driven directly.
		View row = campuses.getAdapter().getView(0, null, campuses);
		assertEquals("西湖校区", text(row, R.id.txt_campus_name));
		assertEquals("0571-88000001", text(row, R.id.txt_campus_phone));

		row.findViewById(R.id.img_campus_phone).performClick();
		Intent dial = Screens.next(service);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88000001", dial.getDataString());

		row.findViewById(R.id.img_campus).performClick();
		Intent map = Screens.next(service);
		assertEquals(GoBaiduMapActivity.class.getName(), map.getComponent().getClassName());
		// Coordinates and description travel as string extras, which the map screen reads back.
		assertEquals("30.2800", map.getStringExtra("latitude"));
		assertEquals("120.1400", map.getStringExtra("longitude"));
		assertEquals("地铁2号线文三路站旁", map.getStringExtra("description"));

		// the map guides from where the phone is (the location stand-in reports these: 3.3 km south, on the
		// campus's longitude); navigation keeps its data on the phone's storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("baidu.location.lat", "30.2500");
		System.setProperty("baidu.location.lng", "120.1400");
		try {
			// Built from the captured map intent so it receives the same campus extras.
			GoBaiduMapActivity navigation = start(GoBaiduMapActivity.class, map);
			Screens.settle();
			navigation.findViewById(R.id.rl_map).performClick();
			Intent guide = Screens.next(navigation);
			assertEquals(BNGuideActivity.class.getName(), guide.getComponent().getClassName());
			// A route plan node must be attached for the guidance screen to start.
			assertNotNull(guide.getSerializableExtra("routePlanNode"));
			// already at the campus: no route
			System.setProperty("baidu.location.lat", "30.2800");
			GoBaiduMapActivity there = start(GoBaiduMapActivity.class, map);
			Screens.settle();
			there.findViewById(R.id.rl_map).performClick();
			assertEquals(there.getString(R.string.same_path), ShadowToast.getTextOfLatestToast());
			assertNull(Shadows.shadowOf(there).getNextStartedActivity());
		} finally {
			// Cleared in finally so the location properties never leak into later tests in the
			// same JVM, even when an assertion fails.
			System.clearProperty("baidu.location.lat");
			System.clearProperty("baidu.location.lng");
		}
	}

	@Test
	public void ranksTheClassmatesByCoinsAndShowsOwnCoins() throws Exception {
		Screens.logIn();
		WealthsActivity wealths = start(WealthsActivity.class, null);
		Screens.waitFor(() -> wealths.adapter.getCount() > 0);
		// every account of the grade and campus, most coins first
		List<Integer> coins = new ArrayList<Integer>();
		for (Object account : ApiServer.shared().data().getJSONArray("users"))
			if (((JSONObject) account).getJSONObject("user").getIntValue("campus_id") == 1
					&& ((JSONObject) account).getJSONObject("user").getIntValue("grade_id") == 2)
				coins.add(((JSONObject) account).getJSONObject("coin").getIntValue("coins"));
		coins.sort(Collections.reverseOrder());
		// Rows and accounts match one for one, and each row shows its coins in that order.
		assertEquals(coins.size(), wealths.adapter.getCount());
		for (int i = 0; i < coins.size(); i++)
			assertEquals(coins.get(i).toString(), text(wealths.adapter.getView(i, null, null), R.id.mycoin_score));
		// The count text starts as "0" until the user's own coins arrive, so the test waits for it
		// to change.
		Screens.waitFor(() -> !"0".equals(wealths.countText.getText().toString()));
		assertEquals(account(Screens.PHONE).getJSONObject("coin").getString("coins"), wealths.countText.getText().toString());
	}

	@Test
	public void aRankRefreshTheServerRefusesEmptiesTheListAndEndsThePull() throws Exception {
		Screens.logIn();
		WealthsActivity wealths = start(WealthsActivity.class, null);
		Screens.waitFor(() -> wealths.adapter.getCount() > 0);
		// the session lapses on the server, then the user pulls the rank down
		ApiServer.shared().data().getJSONObject("tokens").clear();
		// A 300-pixel drag on the pull-to-refresh list triggers a refresh.
		Screens.drag(wealths.listView, 300);
		ListView rows = wealths.listView.getRefreshableView();
		assertEquals(0, wealths.adapter.getCount());
		// The inner list's count agrees with its adapter, so the emptied data reached the visible
		// list.
		assertEquals(rows.getAdapter().getCount(), rows.getCount());
		// A first child of zero height shows the pull header has collapsed, i.e. the refresh has
		// ended.
		assertEquals(0, wealths.listView.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void feedbackIsRefusedWhileEmptyThenSavedAndCleared() throws Exception {
		Screens.logIn();
		FeedBackActivity feedback = start(FeedBackActivity.class, null);
		JSONArray saved = ApiServer.shared().data().getJSONArray("feedbacks");
		// The count before submitting lets the test show that an empty submit sends nothing.
		int sent = saved.size();
		feedback.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals(feedback.getString(R.string.feedback_not_empty), ShadowToast.getTextOfLatestToast());
		// Settling before the size check gives any request time to arrive, so an unchanged size
		// means none was sent.
		Screens.settle();
		assertEquals(sent, saved.size());
		EditText input = feedback.findViewById(R.id.input_feedback);
		input.setText("希望增加夜间模式");
		feedback.findViewById(R.id.activity_title_bar_right_tv).performClick();
		// The input clears only after the server accepts, which marks the save as done.
		Screens.waitFor(() -> input.getText().length() == 0);
		assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加夜间模式", saved.getJSONObject(saved.size() - 1).getString("content"));
	}

	@Test
	public void theErrorBookOpensAWrongAnswerAndReloadsForASubjectPickedInThePopup() throws Exception {
		Screens.logIn();
		MyErrorQuestionActivity errors = start(MyErrorQuestionActivity.class, null);
		// The adapter stays null until the first load, so both conditions are checked.
		Screens.waitFor(() -> errors.questionAdapter != null && errors.questionAdapter.getCount() > 0);
		assertEquals("全部", errors.subjectTitle.getText().toString());
		errors.questionAdapter.getView(0, null, null).performClick();
		Intent detail = Screens.next(errors);
		assertEquals(MyErrorQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertNotNull(detail.getSerializableExtra("homeworkanswer"));

		errors.subjectTitle.performClick();
		assertTrue(errors.filterPopup.isShowing());
		int english = 0;
		// Finds the index of the 英语 entry in the popup's subjects; the loop runs past the list's
		// end if that subject is missing.
		while (!"英语".equals(((PhaseSubjectDetail) errors.filterItems.get(english)).getSubject().getText()))
			english++;
		((GridView) errors.popupView.findViewById(R.id.subject_grid)).performItemClick(null, english, 0);
		assertEquals("英语", errors.subjectTitle.getText().toString());
		assertFalse(errors.filterPopup.isShowing());
		// Matches the logged error-question request whose parameters include subject_id=3; [^}]*
		// allows other parameters around it.
		Pattern asked = Pattern.compile("homework/error/questions \\{[^}]*subject_id=3\\}");
		Screens.waitFor(() -> asked.matcher(ApiServer.shared().log().toString()).find());
		assertTrue(asked.matcher(ApiServer.shared().log().toString()).find());
	}
}
