package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.newStudent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.ChooseCouponActivity;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.course.PaySuccessActivity;
import com.ixsalin.activity.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pay.alipay.helper.AliPayHelper;
import stubserver.ApiServer;

/** Buying courses (the order screen, coupons, Alipay) and the order list. Each test has a student of its own. */
@RunWith(AppTestRunner.class)
public class OrderPaymentTest {

	/** The order screen as the course list hands it the first course the student ticks. */
	private static SubmitCourseActivity orderFromCourseList(String phone) throws Exception {
		Screens.onWifi();
		Activity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn(phone, Screens.PASSWORD)).setup().get();
		main.findViewById(R.id.menu_course).performClick();
		CourseActivity courses = Robolectric.buildActivity(CourseActivity.class, Screens.next(main)).setup().get();
		ListView list = courses.findViewById(R.id.course_list_view);
		Screens.waitFor(() -> list.getAdapter().getCount() > list.getFooterViewsCount());
		list.getAdapter().getView(0, null, list).findViewById(R.id.ibtn_course_check).performClick();
		ShadowActivity.IntentForResult started = startedBy(courses,
				() -> courses.findViewById(R.id.activity_title_bar_right_tv).performClick());
		return Robolectric.buildActivity(SubmitCourseActivity.class, started.intent).setup().get();
	}

	/** The screen (and request code) that the action starts. */
	private static ShadowActivity.IntentForResult startedBy(Activity activity, Runnable action) throws Exception {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		while (shadow.getNextStartedActivityForResult() != null)
			;
		action.run();
		Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		return shadow.getNextStartedActivityForResult();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The student's orders on the server. */
	private static JSONObject lastOrder(JSONObject student) {
		JSONObject last = null;
		for (Object order : ApiServer.shared().data().getJSONArray("orders"))
			if (((JSONObject) order).getIntValue("member_id") == student.getJSONObject("user").getIntValue("id"))
				last = (JSONObject) order;
		return last;
	}

	private static MyOrderActivity myOrders() throws Exception {
		MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		Screens.waitFor(() -> orders.orderAdapter.getCount() > 0);
		return orders;
	}

	@Test
	public void aCouponLowersThePriceAndAnUnpaidAnswerLeavesTheOrderUnpaid() throws Exception {
		JSONObject student = newStudent("13911000011");
		ApiServer.shared().data().getJSONArray("memberCoupons").add(new JSONObject().fluentPut("id", 9011)
				.fluentPut("member_id", student.getJSONObject("user").get("id")).fluentPut("coupon_id", 1)
				.fluentPut("is_used", 0).fluentPut("is_lock", 0));
		SubmitCourseActivity submit = orderFromCourseList("13911000011");
		assertEquals("980.00", text(submit, R.id.activity_submit_course_pay_totle_money));

		ShadowActivity.IntentForResult toChoose = startedBy(submit,
				() -> submit.findViewById(R.id.activity_submit_course_coupon_layout).performClick());
		assertEquals(1, toChoose.requestCode);
		ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class, toChoose.intent).setup().get();
		PullToRefreshListView coupons = choose.findViewById(R.id.pulllistview);
		ListView list = coupons.getRefreshableView();
		Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		list.performItemClick(null, 1, 0);
		choose.findViewById(R.id.choose_title_right).performClick();
		Shadows.shadowOf(submit).receiveResult(toChoose.intent, Shadows.shadowOf(choose).getResultCode(),
				Shadows.shadowOf(choose).getResultIntent());
		assertEquals("50.00", text(submit, R.id.activity_submit_course_coupon_price));
		assertEquals("930.00", text(submit, R.id.activity_submit_course_pay_money));

		submit.findViewById(R.id.activity_submit_course_pay_button).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(submit).getNextStartedActivityForResult());
		JSONObject order = lastOrder(student);
		assertEquals(0, order.getIntValue("pay_status"));
		assertEquals("930.00", order.getString("price"));
		assertEquals("9011", order.getString("coupon_ids"));
	}

	@Test
	public void anUnpaidOrderFromTheListIsPaidAndTheSuccessScreenHandsBackOk() throws Exception {
		JSONObject student = newStudent("13911000012");
		SubmitCourseActivity first = orderFromCourseList("13911000012");
		first.findViewById(R.id.activity_submit_course_pay_button).performClick();
		Screens.waitFor(() -> lastOrder(student) != null);
		Screens.settle();

		MyOrderActivity orders = myOrders();
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_listview)).getRefreshableView();
		ShadowActivity.IntentForResult toOrder = startedBy(orders, () -> list.performItemClick(null, 1, 0));
		assertEquals(10, toOrder.intent.getIntExtra(SubmitCourseActivity.typeExtraKey, 0));
		SubmitCourseActivity submit = Robolectric.buildActivity(SubmitCourseActivity.class, toOrder.intent).setup().get();
		assertEquals(submit.getString(R.string.order_share), text(submit, R.id.activity_submit_course_pay_button));
		ShadowActivity.IntentForResult toSuccess;
		AliPayHelper.answerPaidForTest(true);
		try {
			toSuccess = startedBy(submit, () -> submit.findViewById(R.id.activity_submit_course_pay_button).performClick());
		} finally {
			AliPayHelper.answerPaidForTest(false);
		}
		assertEquals(PaySuccessActivity.class.getName(), toSuccess.intent.getComponent().getClassName());
		assertEquals(2, toSuccess.requestCode);
		PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, toSuccess.intent).setup().get();
		success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Shadows.shadowOf(submit).receiveResult(toSuccess.intent, Shadows.shadowOf(success).getResultCode(), null);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(submit).getResultCode());
		assertEquals(true, submit.isFinishing());
	}

	/** The list row of the order with that number. */
	private static int row(MyOrderActivity orders, String number) {
		for (int i = 0; i < orders.orders.size(); i++)
			if (orders.orders.get(i).getOrder().getOrder_number().equals(number))
				return i;
		return -1;
	}

	private static View rowView(MyOrderActivity orders, int row) {
		return orders.orderAdapter.getView(row, null, null);
	}

	@Test
	public void aPaidOrderShowsAsPaidAndOpensWithoutThePayButton() throws Exception {
		Screens.logIn();
		MyOrderActivity orders = myOrders();
		int row = row(orders, "E202609010001");
		assertEquals(orders.getString(R.string.pay_success), ((TextView) rowView(orders, row).findViewById(R.id.tv_status)).getText().toString());
		assertEquals(View.GONE, rowView(orders, row).findViewById(R.id.btn_cancel_order).getVisibility());
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_listview)).getRefreshableView();
		ShadowActivity.IntentForResult toOrder = startedBy(orders, () -> list.performItemClick(null, row + 1, 0));
		SubmitCourseActivity submit = Robolectric.buildActivity(SubmitCourseActivity.class, toOrder.intent).setup().get();
		assertEquals(submit.getString(R.string.submit_course_title_gift), text(submit, R.id.activity_title_bar_center_tv));
		assertEquals(View.GONE, submit.findViewById(R.id.activity_submit_course_pay_button).getVisibility());
		assertEquals("1200.00", text(submit, R.id.activity_submit_course_pay_money));
	}

	@Test
	public void cancellingAnUnpaidOrderClosesItOnTheServerAndInTheList() throws Exception {
		JSONObject student = newStudent("13911000013");
		orderFromCourseList("13911000013").findViewById(R.id.activity_submit_course_pay_button).performClick();
		Screens.waitFor(() -> lastOrder(student) != null);
		Screens.settle();
		MyOrderActivity orders = myOrders();
		assertEquals(orders.getString(R.string.pay_not_yet), ((TextView) rowView(orders, 0).findViewById(R.id.tv_status)).getText().toString());
		rowView(orders, 0).findViewById(R.id.btn_cancel_order).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(orders.getString(R.string.note_ensure_cancel_order),
				((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
		confirm.findViewById(R.id.btn2).performClick();
		Screens.waitFor(() -> lastOrder(student).getIntValue("pay_status") == 2);
		Screens.settle();
		assertEquals(2, lastOrder(student).getIntValue("pay_status"));
		assertEquals(orders.getString(R.string.trade_close), ((TextView) rowView(orders, 0).findViewById(R.id.tv_status)).getText().toString());
		assertEquals(View.GONE, rowView(orders, 0).findViewById(R.id.btn_cancel_order).getVisibility());
	}
}
