package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.newStudent;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** My appointments: an arranged one (status 2) is paid for through an order of its course. */
@RunWith(AppTestRunner.class)
public class MyAppointmentActivityTest {

	private static List<JSONObject> orders(int member) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (Object order : ApiServer.shared().data().getJSONArray("orders"))
			if (((JSONObject) order).getIntValue("member_id") == member)
				mine.add((JSONObject) order);
		return mine;
	}

	@Test
	public void payingAnArrangedAppointmentOrdersItsCourseOnceAndLeavesItUnpaid() throws Exception {
		JSONObject student = newStudent("13911000031");
		int member = student.getJSONObject("user").getIntValue("id");
		JSONArray applies = ApiServer.shared().data().getJSONArray("memberApplies");
		// the seed's arranged one-to-one English (course 106, 800.00), as this student's
		applies.add(JSONObject.parseObject(applies.getJSONObject(0).toJSONString()).fluentPut("id", 9031)
				.fluentPut("member_id", member));
		Screens.logIn("13911000031", Screens.PASSWORD);
		MyAppointmentActivity appointments = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
		Screens.waitFor(() -> appointments.adapter.getCount() > 0);
		View row = appointments.adapter.getView(0, null, null);
		assertEquals("初中一对一专属定制", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
		assertEquals("初中初一英语", ((TextView) row.findViewById(R.id.description)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.apply_status).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.apply_group).getVisibility());

		row.findViewById(R.id.button_group).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		Screens.settle();
		assertEquals(1, orders(member).size());
		assertEquals("106", orders(member).get(0).getString("course_ids"));
		assertEquals(2, orders(member).get(0).getIntValue("course_type"));
		assertEquals(0, orders(member).get(0).getIntValue("pay_status"));

		// the reloaded row carries that unpaid order: paying again checks it instead of ordering anew
		ShadowToast.reset();
		appointments.adapter.getView(0, null, null).findViewById(R.id.button_group).performClick();
		Screens.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		assertEquals(1, orders(member).size());
	}
}
