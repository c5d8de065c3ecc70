/*
 * Buys courses through the app against the stub server. Each test that writes orders or coupons
 * first makes its own student with newStudent and logs in. It then drives the course list, the
 * order screen, the coupon chooser, the order list, the coupon lists or the appointments.
 * startedBy empties the shadow's queue of started activities before an action, so the intent it
 * returns is the one that action started. Results are handed back with receiveResult the way the
 * system would. Outcomes are checked on screen and in the stub server's orders and memberCoupons
 * JSON.
 */
package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.newStudent;
import static com.ixsalin.activity.personal.PersonalActivityTest.start;
import static com.ixsalin.activity.personal.PersonalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.ChooseCouponActivity;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.course.PaySuccessActivity;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pay.alipay.helper.AliPayHelper;
import stubserver.ApiServer;

/**
 * Buying: the order screen from the course list, coupons, Alipay, the order list, my coupons and appointments.
 * Each test has a student of its own, so its orders and coupons are its alone.
 */
@RunWith(AppTestRunner.class)
public class OrderPaymentTest {

	/** The order screen as the course list hands it the first course the student ticks. */
	private static SubmitCourseActivity orderFromCourseList(String phone) throws Exception {
		Screens.onWifi();
		MainActivity main = start(MainActivity.class, Screens.logIn(phone, Screens.PASSWORD));
		Screens.waitFor(() -> main.app.getCourseUserSeasonDetails() != null); // the seasons the course list starts from
		main.findViewById(R.id.menu_course).performClick();
		CourseActivity courses = start(CourseActivity.class, Screens.next(main));
		ListView list = courses.findViewById(R.id.course_list_view);
		// The adapter counts footer views, so the list has courses only once its count is above
		// them.
		Screens.waitFor(() -> list.getAdapter().getCount() > list.getFooterViewsCount());
		// Ticks the first course's check button.
		list.getAdapter().getView(0, null, list).findViewById(R.id.ibtn_course_check).performClick();
		// The title bar's right text starts the order screen for the ticked course.
		Intent intent = startedBy(courses, () -> courses.findViewById(R.id.activity_title_bar_right_tv).performClick()).intent;
		return start(SubmitCourseActivity.class, intent);
	}

	/** A new student with one unpaid order (first course of the list; Alipay answers unpaid). */
	private static JSONObject withUnpaidOrder(String phone) throws Exception {
		JSONObject student = newStudent(phone);
		// Pay is clicked without a paid answer, so the order is created and left unpaid. The toast
		// shows the payment reply has come back.
		orderFromCourseList(phone).findViewById(R.id.activity_submit_course_pay_button).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		return student;
	}

	/** The screen (and request code) that the action starts. */
	private static ShadowActivity.IntentForResult startedBy(Activity activity, Runnable action) throws Exception {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		// Drains any earlier started intents, so the one returned below comes from this action.
		while (shadow.getNextStartedActivityForResult() != null)
			;
		action.run();
		// Peeks so the wait does not use up the intent, then takes it.
		Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		return shadow.getNextStartedActivityForResult();
	}

	/** The student's orders on the server, oldest first. */
	private static List<JSONObject> orders(JSONObject student) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		// Keeps the orders whose member_id is the student's user id, in the order the server array
		// holds them.
		for (Object order : ApiServer.shared().data().getJSONArray("orders"))
			if (((JSONObject) order).getIntValue("member_id") == student.getJSONObject("user").getIntValue("id"))
				mine.add((JSONObject) order);
		return mine;
	}

	private static void give(JSONObject student, int id, int coupon) {
		// Adds an unused, unlocked member coupon straight to the stub data. The student sees it on
		// their next request.
		ApiServer.shared().data().getJSONArray("memberCoupons").add(new JSONObject().fluentPut("id", id)
				.fluentPut("member_id", student.getJSONObject("user").get("id")).fluentPut("coupon_id", coupon)
				.fluentPut("is_used", 0).fluentPut("is_lock", 0));
	}

	private static MyOrderActivity myOrders() throws Exception {
		// Opens with no intent and waits until the order list has at least one order.
		MyOrderActivity orders = start(MyOrderActivity.class, null);
		Screens.waitFor(() -> orders.orderAdapter.getCount() > 0);
		return orders;
	}

	/** The order screen that the list's row of that order opens. */
	private static SubmitCourseActivity open(MyOrderActivity orders, int row, int type) throws Exception {
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_listview)).getRefreshableView();
		// Row index plus one for the list's header.
		Intent intent = startedBy(orders, () -> list.performItemClick(null, row + 1, 0)).intent;
		// The order screen's type: 10 for an unpaid order in these tests, 11 for a paid one.
		assertEquals(type, intent.getIntExtra(SubmitCourseActivity.typeExtraKey, 0));
		return start(SubmitCourseActivity.class, intent);
	}

	@Test
	public void aCouponLowersThePriceAndAnUnpaidAnswerLeavesTheOrderUnpaid() throws Exception {
		JSONObject student = newStudent("13911000011");
		give(student, 9011, 1);
		SubmitCourseActivity submit = orderFromCourseList("13911000011");
		// The total before any coupon.
		assertEquals("980.00", text(submit, R.id.activity_submit_course_pay_totle_money));

		ShadowActivity.IntentForResult toChoose = startedBy(submit,
				() -> submit.findViewById(R.id.activity_submit_course_coupon_layout).performClick());
		// The coupon chooser is started with request code 1.
		assertEquals(1, toChoose.requestCode);
		ChooseCouponActivity choose = start(ChooseCouponActivity.class, toChoose.intent);
		ListView list = ((PullToRefreshListView) choose.findViewById(R.id.pulllistview)).getRefreshableView();
		// More than two entries are needed before position 1, the first coupon after the header,
		// can be clicked.
		Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		list.performItemClick(null, 1, 0);
		choose.findViewById(R.id.choose_title_right).performClick();
		// Hands the chooser's own result code and intent back to the order screen.
		Shadows.shadowOf(submit).receiveResult(toChoose.intent, Shadows.shadowOf(choose).getResultCode(),
				Shadows.shadowOf(choose).getResultIntent());
		assertEquals("50.00", text(submit, R.id.activity_submit_course_coupon_price));
		// 980.00 less the 50.00 coupon gives 930.00.
		assertEquals("930.00", text(submit, R.id.activity_submit_course_pay_money));

		submit.findViewById(R.id.activity_submit_course_pay_button).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		// With an unpaid answer no success screen is started.
		assertNull(Shadows.shadowOf(submit).getNextStartedActivityForResult());
		JSONObject order = orders(student).get(0);
		assertEquals(0, order.getIntValue("pay_status"));
		assertEquals("930.00", order.getString("price"));
		// The order keeps the member coupon's id, 9011, not the coupon id 1.
		assertEquals("9011", order.getString("coupon_ids"));
	}

	@Test
	public void anUnpaidOrderFromTheListIsPaidAndTheSuccessScreenHandsBackOk() throws Exception {
		withUnpaidOrder("13911000012");
		SubmitCourseActivity submit = open(myOrders(), 0, 10);
		assertEquals(submit.getString(R.string.order_share), text(submit, R.id.activity_submit_course_pay_button));
		ShadowActivity.IntentForResult toSuccess;
		// The paid answer is reset in finally, so a failing click cannot leave later tests paid.
		AliPayHelper.answerPaidForTest(true);
		try {
			toSuccess = startedBy(submit, () -> submit.findViewById(R.id.activity_submit_course_pay_button).performClick());
		} finally {
			AliPayHelper.answerPaidForTest(false);
		}
		assertEquals(PaySuccessActivity.class.getName(), toSuccess.intent.getComponent().getClassName());
		// The success screen is started with request code 2.
		assertEquals(2, toSuccess.requestCode);
		PaySuccessActivity success = start(PaySuccessActivity.class, toSuccess.intent);
		// Pressing back on the success screen sets its result. Relaying that result makes the
		// order screen finish with OK.
		success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Shadows.shadowOf(submit).receiveResult(toSuccess.intent, Shadows.shadowOf(success).getResultCode(), null);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(submit).getResultCode());
		assertTrue(submit.isFinishing());
	}

	@Test
	public void aPaidOrderShowsAsPaidAndOpensWithoutThePayButton() throws Exception {
		Screens.logIn();
		MyOrderActivity orders = myOrders();
		int row = 0;
		// Finds the seed's paid order by its order number.
		while (!orders.orders.get(row).getOrder().getOrder_number().equals("E202609010001"))
			row++;
		View view = orders.orderAdapter.getView(row, null, null);
		assertEquals(orders.getString(R.string.pay_success), text(view, R.id.tv_status));
		assertEquals(View.GONE, view.findViewById(R.id.btn_cancel_order).getVisibility());
		// A paid order opens the order screen with type 11.
		SubmitCourseActivity submit = open(orders, row, 11);
		assertEquals(submit.getString(R.string.submit_course_title_gift), text(submit, R.id.activity_title_bar_center_tv));
		assertEquals(View.GONE, submit.findViewById(R.id.activity_submit_course_pay_button).getVisibility());
		assertEquals("1200.00", text(submit, R.id.activity_submit_course_pay_money));
	}

	@Test
	public void cancellingAnUnpaidOrderClosesItOnTheServerAndInTheList() throws Exception {
		JSONObject student = withUnpaidOrder("13911000013");
		MyOrderActivity orders = myOrders();
		assertEquals(orders.getString(R.string.pay_not_yet), text(orders.orderAdapter.getView(0, null, null), R.id.tv_status));
		// Cancel is clicked on a freshly bound row for the unpaid order.
		orders.orderAdapter.getView(0, null, null).findViewById(R.id.btn_cancel_order).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(orders.getString(R.string.note_ensure_cancel_order), text(confirm.getWindow().getDecorView(), R.id.dialog_content));
		// btn2 confirms the cancel.
		confirm.findViewById(R.id.btn2).performClick();
		// pay_status 2 is the closed state. settle then lets the list reload before its row is
		// read.
		Screens.waitFor(() -> orders(student).get(0).getIntValue("pay_status") == 2);
		Screens.settle();
		assertEquals(2, orders(student).get(0).getIntValue("pay_status"));
		View row = orders.orderAdapter.getView(0, null, null);
		assertEquals(orders.getString(R.string.trade_close), text(row, R.id.tv_status));
		assertEquals(View.GONE, row.findViewById(R.id.btn_cancel_order).getVisibility());
	}

	@Test
	public void myCouponsListTheUsableOnesAndTheFooterOpensThePastOnes() throws Exception {
		JSONObject student = newStudent("13911000021");
		give(student, 9021, 1);
		give(student, 9022, 3); // its end time has passed
		Screens.logIn("13911000021", Screens.PASSWORD);
		CouponListActivity coupons = start(CouponListActivity.class, null);
		Screens.waitFor(() -> coupons.couponAdapter.getCount() > 0);
		// Only the coupon still in date is listed.
		assertEquals(1, coupons.couponAdapter.getCount());
		assertEquals("新生立减券", text(coupons.couponAdapter.getView(0, null, null), R.id.title));
		// With coupons, the footer leading to past coupons shows and the empty view is hidden.
		assertEquals(View.VISIBLE, coupons.footerView.getVisibility());
		assertEquals(View.GONE, coupons.emptyView.getVisibility());

		coupons.footerView.performClick();
		CouponPastActivity past = start(CouponPastActivity.class, Screens.next(coupons));
		Screens.waitFor(() -> past.couponAdapter.getCount() > 0);
		// The expired coupon appears among the past ones.
		assertEquals(1, past.couponAdapter.getCount());
		assertEquals("暑期体验券", text(past.couponAdapter.getView(0, null, null), R.id.title));

		// The title bar icon opens the rules page.
		coupons.findViewById(R.id.activity_title_bar_right_iv).performClick();
		Intent rules = Screens.next(coupons);
		assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(AppConstants.webRulesUrl, rules.getStringExtra("url"));
	}

	@Test
	public void withoutCouponsTheEmptyViewShowsAndOpensThePastOnes() throws Exception {
		newStudent("13911000022");
		Screens.logIn("13911000022", Screens.PASSWORD);
		CouponListActivity coupons = start(CouponListActivity.class, null);
		// A student with no coupons gets the empty view and no footer.
		Screens.waitFor(() -> coupons.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, coupons.footerView.getVisibility());
		// The empty view also leads to the past coupons.
		coupons.emptyView.performClick();
		assertEquals(CouponPastActivity.class.getName(), Screens.next(coupons).getComponent().getClassName());
	}

	@Test
	public void payingAnArrangedAppointmentOrdersItsCourseOnceAndLeavesItUnpaid() throws Exception {
		JSONObject student = newStudent("13911000031");
		JSONArray applies = ApiServer.shared().data().getJSONArray("memberApplies");
		// the seed's arranged one-to-one English (course 106, 800.00), as this student's
		applies.add(JSONObject.parseObject(applies.getJSONObject(0).toJSONString()).fluentPut("id", 9031)
				.fluentPut("member_id", student.getJSONObject("user").get("id")));
		Screens.logIn("13911000031", Screens.PASSWORD);
		MyAppointmentActivity appointments = start(MyAppointmentActivity.class, null);
		Screens.waitFor(() -> appointments.adapter.getCount() > 0);
		View row = appointments.adapter.getView(0, null, null);
		assertEquals("初中一对一专属定制", text(row, R.id.item_title));
		assertEquals("初中初一英语", text(row, R.id.description));
		// An arranged appointment hides its status and shows the pay group.
		assertEquals(View.GONE, row.findViewById(R.id.apply_status).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.apply_group).getVisibility());

		// Paying orders the appointment's course. With the unpaid answer it ends in the 取消支付
		// toast.
		row.findViewById(R.id.button_group).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		Screens.settle();
		// Exactly one order, for course 106 with course_type 2, still unpaid.
		assertEquals(1, orders(student).size());
		assertEquals("106", orders(student).get(0).getString("course_ids"));
		assertEquals(2, orders(student).get(0).getIntValue("course_type"));
		assertEquals(0, orders(student).get(0).getIntValue("pay_status"));

		// the reloaded row carries that unpaid order: paying again checks it instead of ordering anew
		ShadowToast.reset();
		appointments.adapter.getView(0, null, null).findViewById(R.id.button_group).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		// Still one order: the second payment used the existing unpaid order.
		assertEquals(1, orders(student).size());
	}
}
