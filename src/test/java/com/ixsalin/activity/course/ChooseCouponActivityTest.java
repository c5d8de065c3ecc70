/*
 * Tests the coupon chooser against the shared stub server. Before each test it adds four member
 * coupons for member 3 to the server's data, logs in as that classmate, opens ChooseCouponActivity
 * and waits for its list. After each test it removes every added coupon. The helpers read the list
 * fragment's rows, tap a row by member coupon id and read back the result that confirming sets.
 */
package com.ixsalin.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.personal.SubmitCourseActivity;
import com.ixsalin.model.CouponMoney;
import com.ixsalin.model.MemberCouponDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * Choosing coupons for an order: a classmate given two coupons of each kind for these tests only
 * (other tests may give the classmate more, so rows are found by their member coupon id).
 */
@RunWith(AppTestRunner.class)
public class ChooseCouponActivityTest {

	/**
	 * Every object added to the server, including those a test adds, goes here so that
	 * takeThemBack can remove exactly them.
	 */
	private final List<JSONObject> given = new ArrayList<JSONObject>();
	private ChooseCouponActivity coupons;

	@Before
	public void giveCoupons() throws Exception {
		// The server and its data are shared by all tests, so anything added here stays unless
		// takeThemBack removes it.
		JSONArray memberCoupons = ApiServer.shared().data().getJSONArray("memberCoupons");
		// 50.00 single, 100.00 multi, 100.00 multi, 20.00 single
		int[] couponIds = { 1, 2, 2, 4 };
		for (int i = 0; i < couponIds.length; i++)
			given.add(new JSONObject(true).fluentPut("id", 9101 + i).fluentPut("member_id", 3)
					.fluentPut("coupon_id", couponIds[i]).fluentPut("status", 1).fluentPut("is_used", 0).fluentPut("is_lock", 0));
		memberCoupons.addAll(given);
		Screens.logIn("13800138002", "abc123");
		coupons = Robolectric.buildActivity(ChooseCouponActivity.class).setup().get();
		// The title's confirm control becoming visible marks the list's first reply; waitFor gives
		// up after about five seconds.
		Screens.waitFor(() -> coupons.findViewById(R.id.choose_title_right).getVisibility() == View.VISIBLE);
	}

	@After
	public void takeThemBack() {
		ApiServer.shared().data().getJSONArray("memberCoupons").removeAll(given);
	}

	/** The member coupon ids of the rows, in list order. */
	private List<Integer> rows() {
		// This assumes the first fragment is the coupon list.
		ChooseCouponFragment fragment = (ChooseCouponFragment) coupons.getSupportFragmentManager().getFragments().get(0);
		List<Integer> ids = new ArrayList<Integer>();
		for (MemberCouponDetail item : fragment.items)
			ids.add(item.getMemberCoupon().getId());
		return ids;
	}

	/** Taps the row of that member coupon (the pull list's header row comes first). */
	private void tap(int memberCouponId) {
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.pulllistview)).getRefreshableView();
		// The +1 skips the header row. An id not in the list gives indexOf -1, which becomes
		// position 0, the header.
		int position = rows().indexOf(memberCouponId) + 1;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private CouponMoney confirm() {
		coupons.findViewById(R.id.choose_title_right).performClick();
		// No result intent means the screen refused to confirm, as it does when nothing is chosen.
		if (Shadows.shadowOf(coupons).getResultIntent() == null)
			return null;
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(coupons).getResultCode());
		return (CouponMoney) Shadows.shadowOf(coupons).getResultIntent()
				.getSerializableExtra(SubmitCourseActivity.couponIdsExtraKey);
	}

	@Test
	public void multiChoiceCouponsGoBackTogetherWithTheirMoneyAdded() {
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.pulllistview)).getRefreshableView();
		// The adapter count includes the header rows, so they are subtracted before comparing.
		assertEquals(rows().size(), list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertTrue(rows().containsAll(List.of(9101, 9102, 9103, 9104)));
		tap(9102);
		tap(9103);
		CouponMoney chosen = confirm();
		assertTrue(coupons.isFinishing());
		// Multi-choice ids are joined with a trailing comma, and their money is summed: 100.00 +
		// 100.00 = 200.0.
		assertEquals("9102,9103,", chosen.getIds());
		assertEquals(200.0, Double.parseDouble(chosen.getMoney()), 0.001);
	}

	@Test
	public void singleChoiceKeepsTheLastAndAnotherKindDropsTheFirstKindsChoice() {
		assertEquals(null, confirm());
		assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
		tap(9102);
		tap(9101);
		// After 9102 (multi), tapping 9101 (single) drops it, and tapping 9104 replaces 9101, so
		// only 9104 and its 20.00 remain.
		tap(9104);
		CouponMoney chosen = confirm();
		assertEquals("9104", chosen.getIds());
		assertEquals("20.00", chosen.getMoney());
	}

	@Test
	public void pullingUpAddsTheNextPageAndTheListStillPullsAfterIt() throws Exception {
		// Eight more plus the four from setup makes twelve of this member's coupons, more than one
		// page of 10.
		for (int i = 0; i < 8; i++) // more than a page of 10
			given.add(new JSONObject(true).fluentPut("id", 9111 + i).fluentPut("member_id", 3).fluentPut("coupon_id", 1)
					.fluentPut("status", 1).fluentPut("is_used", 0).fluentPut("is_lock", 0));
		// subList(4, 12) sends only the eight new ones, because the first four are already on the
		// server.
		ApiServer.shared().data().getJSONArray("memberCoupons").addAll(given.subList(4, 12));
		PullToRefreshListView pull = coupons.findViewById(R.id.pulllistview);
		// A drag down at the top reloads the first page of 10. A drag up at the end appends the
		// next page, and dragging down again resets the list to 10.
		Screens.drag(pull, 300);
		assertEquals(10, rows().size());
		Screens.drag(pull, -300);
		assertTrue(rows().size() > 10);
		Screens.drag(pull, 300);
		assertEquals(10, rows().size());
	}

	@Test
	public void theCodeTabWantsACode() {
		coupons.findViewById(R.id.rb_coupon_code).performClick();
		// The code tab hides the title's confirm, so the tab's own confirm button is used instead.
		assertEquals(View.GONE, coupons.findViewById(R.id.choose_title_right).getVisibility());
		coupons.findViewById(R.id.confirm).performClick();
		assertEquals("请输入优惠码", ShadowToast.getTextOfLatestToast());
		((EditText) coupons.findViewById(R.id.input)).setText("XS0001");
		coupons.findViewById(R.id.confirm).performClick();
		assertTrue(coupons.isFinishing());
	}
}
