/*
 * Exercises MainActivity for logged-in students through open(), which sets Wi-Fi, logs in with the
 * given phone and builds the main screen from the login's intent. The banner, tile and update
 * tests use the seed student; the badge tests use accounts made by newStudent, so the read records
 * they rely on are theirs alone. The notice badge shows unread notices and the mine badge unread
 * parents' news, both from the server's counts, and a push broadcast makes the screen reload them.
 * The update test changes the shared "update" record and puts is_force back in a finally block.
 */
package com.ixsalin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.app.BaseApplication;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.evaluation.EvaluationUserActivity;
import com.ixsalin.activity.mycourse.MyCourseTwoActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.activity.parent.ParentChannelActivity;
import com.ixsalin.activity.personal.PersonalActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.widget.ViewFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiServer;

/** The home screen: banners, the six tiles, the unread badges and the update offer. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

	/**
	 * A student of the seed student's campus whom no other test uses, so that its unread counts are
	 * the seed's: notices 1-4 and the city's parents' news 11-13, less those named read.
	 */
	private static JSONObject newStudent(String... read) {
		JSONObject db = ApiServer.shared().data();
		// The new id is one past the largest existing user id; with a largest id of 6 the account
		// gets id 7 and the phone "13700000007", "137" plus the id padded to eight digits.
		int id = 0;
		for (Object o : db.getJSONArray("users"))
			id = Math.max(id, ((JSONObject) o).getJSONObject("user").getIntValue("id"));
		String phone = String.format("137%08d", ++id);
		db.getJSONArray("users").add(JSON.parseObject("{\"user\":{\"id\":" + id + ",\"user_name\":\"" + phone
				+ "\",\"nick\":\"小华\",\"mobile\":\"" + phone + "\",\"status\":1,\"user_type\":2,\"grade_id\":2,"
				+ "\"campus_id\":1,\"phase_id\":7},\"password\":\"abc123\",\"file\":{\"small_url\":\"\",\"url\":\"\"},"
				+ "\"student\":{\"nick\":\"小华\",\"username\":\"" + phone + "\",\"school_address\":\"杭州市十五中\"}}"));
		// Each read notice is stored in noticeReads as "id:notice", e.g. "7:13", which is how the
		// server counts what this student has read.
		for (String notice : read)
			db.getJSONArray("noticeReads").add(id + ":" + notice);
		// Returns the inner user object of the appended record, which holds the id and mobile the
		// tests use.
		return db.getJSONArray("users").getJSONObject(db.getJSONArray("users").size() - 1).getJSONObject("user");
	}

	private static MainActivity open(String phone) throws InterruptedException {
		Screens.onWifi();
		// The login's intent leads to the main screen, and building from it gives the screen the
		// extras login passes on.
		Intent toMain = Screens.logIn(phone, Screens.PASSWORD);
		return Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void theBannersShowAndOpenTheirPageAndEachTileOpensItsScreen() throws Exception {
		MainActivity main = open(Screens.PHONE);
		Screens.waitFor(() -> text(main, R.id.banner_title).length() > 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.banner_container).getVisibility());
		assertEquals("寒假班报名", text(main, R.id.banner_title));

		// the flow repeats the two app banners; the second is at every odd place
		((ViewFlow) main.findViewById(R.id.banner_flow)).performItemClick(null, 2001, 0);
		Intent page = Screens.next(main);
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("名师一对一", page.getStringExtra("id_title"));
		assertEquals(ApiServer.shared().baseUrl() + "/mobile/banner/2", page.getStringExtra("url"));

		int[] tiles = { R.id.menu_course, R.id.menu_schedule, R.id.menu_notice, R.id.menu_home, R.id.menu_service,
				R.id.menu_profile };
		Class<?>[] screens = { CourseActivity.class, MyCourseTwoActivity.class, MyHomeWork.class,
				ParentChannelActivity.class, EvaluationUserActivity.class, PersonalActivity.class };
		// The two arrays are matched by index: each tile's click must start the screen at the same
		// place in screens.
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), Screens.next(main).getComponent().getClassName());
		}
	}

	@Test
	public void theBadgesShowTheServersUnreadCountsAndNinePlusAboveNine() throws Exception {
		MainActivity main = open(newStudent().getString("mobile"));
		// With nothing read the student has notices 1-4 and parents' news 11-13 unread, so the
		// badges read 4 and 3.
		Screens.waitFor(() -> text(main, R.id.notice_badge).equals("4"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.notice_badge).getVisibility());
		assertEquals("4", text(main, R.id.notice_badge));
		assertEquals(View.VISIBLE, main.findViewById(R.id.mine_badge).getVisibility());
		assertEquals("3", text(main, R.id.mine_badge));

		// The test stores a count of 12 and sends message 200 to noticeHandler; once the looper
		// runs, the badge shows "9+" since the count is above nine.
		main.app.setShareValues(AppConstants.messageNumKey, 12);
		main.noticeHandler.sendEmptyMessage(200);
		ShadowLooper.idleMainLooper();
		assertEquals("9+", text(main, R.id.notice_badge));
	}

	@Test
	public void aPushWhileOnTheMainScreenReloadsTheBadges() throws Exception {
		// With all seven notices read, both badges start hidden.
		JSONObject student = newStudent("1", "2", "3", "4", "11", "12", "13");
		MainActivity main = open(student.getString("mobile"));
		Screens.settle();
		assertEquals(View.GONE, main.findViewById(R.id.notice_badge).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.mine_badge).getVisibility());

		// parents' news 13 arrives unread, and the push that tells of it
		JSONArray reads = ApiServer.shared().data().getJSONArray("noticeReads");
		// Removing "id:13" makes news 13 unread on the server; remove returns true only if that
		// read record was there.
		assertTrue(reads.remove(student.getIntValue("id") + ":13"));
		// A broadcast with action 10001 and a payload naming notice 13 arrives as a push would,
		// and the screen reloads its badges, so the mine badge shows 1.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.igexin.sdk.action.GETUI_APPID")
				.putExtra("action", 10001).putExtra(AppConstants.payloadKey,
						"{\"type\":\"5\",\"title\":\"期末复习方法分享\",\"content\":\"mobile/news/2\",\"notice_id\":\"13\"}"
								.getBytes()));
		ShadowLooper.idleMainLooper();
		Screens.waitFor(() -> text(main, R.id.mine_badge).equals("1"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.mine_badge).getVisibility());
		assertEquals("1", text(main, R.id.mine_badge));
	}

	@Test
	public void onWifiAnOptionalUpdateIsOfferedOnceAndAForcedOneAtEachOpening() throws Exception {
		MainActivity main = open(Screens.PHONE);
		// the login's dialog is gone by then; the offer comes with the update check's reply
		Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		assertEquals("发现新版本", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("1. 新增课程上课提醒\n2. 修复已知问题",
				((TextView) offer.findViewById(R.id.dialog_info)).getText().toString());
		BaseApplication app = main.app;
		// The reply's update flag and file URL are stored in the app's shared values along with
		// the offer.
		assertTrue(app.getShareBooleanValues(AppConstants.hasUpdateKey));
		assertEquals(ApiServer.shared().baseUrl() + "/files/app-2.apk", app.getShareValues(AppConstants.updateUrlKey));

		offer.dismiss();
		// A second opening after the offer was dismissed shows no new dialog, so the latest dialog
		// is still the first offer.
		Robolectric.buildActivity(MainActivity.class).setup();
		Screens.settle();
		assertSame(offer, ShadowDialog.getLatestDialog());

		JSONObject update = ApiServer.shared().data().getJSONObject("update");
		// With is_force set, a new opening shows a new dialog with the forced-update title;
		// is_force is put back to 0 even if the wait fails, since the update record is shared.
		update.put("is_force", 1);
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			Screens.waitFor(() -> ShadowDialog.getLatestDialog() != offer);
		} finally {
			update.put("is_force", 0);
		}
		assertEquals("发现新版本，需更新后才能继续使用",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
	}
}
