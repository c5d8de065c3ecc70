package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.newStudent;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ApiServer;

/** My coupons (the usable ones) and, from its footer or empty view, the past ones. */
@RunWith(AppTestRunner.class)
public class CouponListActivityTest {

	private static void give(JSONObject student, int id, int coupon) {
		ApiServer.shared().data().getJSONArray("memberCoupons").add(new JSONObject().fluentPut("id", id)
				.fluentPut("member_id", student.getJSONObject("user").get("id")).fluentPut("coupon_id", coupon)
				.fluentPut("is_used", 0).fluentPut("is_lock", 0));
	}

	private static String title(CouponAdapter adapter, int row) {
		return ((TextView) adapter.getView(row, null, null).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void listsTheUsableCouponsAndTheFooterOpensThePastOnes() throws Exception {
		JSONObject student = newStudent("13911000021");
		give(student, 9021, 1);
		give(student, 9022, 3); // its end time has passed
		Screens.logIn("13911000021", Screens.PASSWORD);
		CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
		Screens.waitFor(() -> coupons.couponAdapter.getCount() > 0);
		assertEquals(1, coupons.couponAdapter.getCount());
		assertEquals("新生立减券", title(coupons.couponAdapter, 0));
		assertEquals(View.VISIBLE, coupons.footerView.getVisibility());
		assertEquals(View.GONE, coupons.emptyView.getVisibility());

		coupons.footerView.performClick();
		Intent intent = Screens.next(coupons);
		assertEquals(CouponPastActivity.class.getName(), intent.getComponent().getClassName());
		CouponPastActivity past = Robolectric.buildActivity(CouponPastActivity.class, intent).setup().get();
		Screens.waitFor(() -> past.couponAdapter.getCount() > 0);
		assertEquals(1, past.couponAdapter.getCount());
		assertEquals("暑期体验券", title(past.couponAdapter, 0));

		coupons.findViewById(R.id.activity_title_bar_right_iv).performClick();
		Intent rules = Screens.next(coupons);
		assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(AppConstants.webRulesUrl, rules.getStringExtra("url"));
	}

	@Test
	public void withoutCouponsTheEmptyViewShowsAndOpensThePastOnes() throws Exception {
		newStudent("13911000022");
		Screens.logIn("13911000022", Screens.PASSWORD);
		CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
		Screens.waitFor(() -> coupons.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, coupons.emptyView.getVisibility());
		assertEquals(View.GONE, coupons.footerView.getVisibility());
		coupons.emptyView.performClick();
		assertEquals(CouponPastActivity.class.getName(), Screens.next(coupons).getComponent().getClassName());
	}
}
