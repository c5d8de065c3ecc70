package com.ixsalin.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The personal centre: opened from the main screen's tile, its profile header and its entries. */
@RunWith(AppTestRunner.class)
public class PersonalActivityTest {

	/** Logs in, clicks the main screen's 个人中心 tile and opens the screen it starts. */
	static ActivityController<PersonalActivity> open(String phone) throws Exception {
		Screens.onWifi();
		Activity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn(phone, Screens.PASSWORD)).setup().get();
		main.findViewById(R.id.menu_profile).performClick();
		Intent intent = Screens.next(main);
		assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class, intent).setup();
		Screens.settle();
		return personal;
	}

	/** The server's account of that phone. */
	static JSONObject account(String phone) {
		for (Object account : ApiServer.shared().data().getJSONArray("users"))
			if (phone.equals(((JSONObject) account).getJSONObject("user").getString("mobile")))
				return (JSONObject) account;
		return null;
	}

	/** A student of the test's own, a classmate of 13800138003's (password abc123), for changes no other test sees. */
	static JSONObject newStudent(String phone) {
		JSONArray users = ApiServer.shared().data().getJSONArray("users");
		JSONObject student = JSONObject.parseObject(account("13800138003").toJSONString());
		student.getJSONObject("user").fluentPut("id", 9000 + users.size()).fluentPut("mobile", phone).put("user_name", phone);
		users.add(student);
		return student;
	}

	private static String opened(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		Intent intent = Screens.next(activity);
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
	}

	@Test
	public void showsTheNickAndTheSchoolsQqGroup() throws Exception {
		PersonalActivity personal = open("13800138003").get();
		assertEquals("小丽", ((TextView) personal.findViewById(R.id.user_nick_view)).getText().toString());
		assertEquals(View.VISIBLE, personal.findViewById(R.id.account_info_layout).getVisibility());
		assertEquals(View.VISIBLE, personal.findViewById(R.id.share_layout).getVisibility());
		assertEquals("西湖校区初中家长群", ((TextView) personal.findViewById(R.id.share_text)).getText().toString());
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
		assertEquals(Intent.ACTION_DIAL + " tel:" + p.getString(R.string.custom_phone), opened(p, R.id.user_phone_view));
		p.findViewById(R.id.activity_title_bar_right_iv).performClick();
		assertEquals(1, Shadows.shadowOf(p).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void shareOffersFourTargetsAndPostsTheChosenOne() throws Exception {
		PersonalActivity personal = open(Screens.PHONE).get();
		personal.findViewById(R.id.user_sex_view).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		for (int id : new int[] { R.id.share_weixin_circle, R.id.share_qq, R.id.share_qzone })
			assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
		dialog.findViewById(R.id.share_weixin).performClick();
		// the Umeng stand-in reaches no platform: the share listener reports it
		assertEquals("分享失败[-1] ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theQqGroupRowClearsItsBadgeAndOpensTheGroup() throws Exception {
		PersonalActivity personal = open(Screens.PHONE).get();
		personal.app.setShareValues(AppConstants.personNewIsShowKey, true);
		personal.findViewById(R.id.share_layout).performClick();
		assertEquals(View.GONE, personal.findViewById(R.id.personal_news_badge).getVisibility());
		String key = ApiServer.shared().data().getJSONArray("qqgroups").getJSONObject(0).getString("android_key");
		assertTrue(Screens.next(personal).getData().toString().endsWith("k%3D" + key));
	}

	@Test
	public void moreToolsRatesTheAppInTheStore() throws Exception {
		MoreToolsActivity tools = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
		tools.findViewById(R.id.more_tool_appraisal).performClick();
		Intent intent = Screens.next(tools);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(AppConstants.appStoreUrl, intent.getDataString());
	}
}
