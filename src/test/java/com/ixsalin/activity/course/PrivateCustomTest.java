/*
 * Robolectric tests of the private custom course flow: the list of offers, then the application
 * form, which stores one application per chosen subject on the stub server. openForm logs in as
 * the classmate account, presses the only offer's row and builds the form from the intent that row
 * starts, then waits for the subject grid. The form's grid is read and tapped with
 * CourseFilterActivityTest's cells and tap. The submitting test compares the server's
 * memberApplies before and after to find what it added, and removes those rows so other tests keep
 * the seed data.
 */
package com.ixsalin.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.personal.MyAppointmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The private custom course: the campus's offers, and applying for one with subjects and a phone number. */
@RunWith(AppTestRunner.class)
public class PrivateCustomTest {

	/** A classmate's application form for the campus's offer, opened from its row, once its subjects have come. */
	private static PrivateCustomSubmitActivity openForm() throws Exception {
		Screens.logIn("13800138003", "abc123");
		InputPrivateCustomActivity offers = Robolectric.buildActivity(InputPrivateCustomActivity.class).setup().get();
		ListView list = offers.findViewById(R.id.course_list);
		Screens.waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("初中一对一专属定制", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.about)).getText().toString().contains("专属课程"));
		// The tap goes to the row's inner ll view rather than through the list's item click.
		row.findViewById(R.id.ll).performClick();
		Intent apply = Screens.next(offers);
		assertEquals(1, apply.getIntExtra("courseApply_id", 0));
		assertEquals(1, apply.getIntExtra("campus_id", 0));
		PrivateCustomSubmitActivity form = Robolectric.buildActivity(PrivateCustomSubmitActivity.class, apply).setup().get();
		Screens.waitFor(() -> CourseFilterActivityTest.cells(form, R.id.private_order_subject_gridview, false).size() > 0);
		return form;
	}

	@Test
	public void applyingStoresOneApplicationPerSubjectAndOpensTheCourseList() throws Exception {
		PrivateCustomSubmitActivity form = openForm();
		assertEquals("初中一对一专属定制", CourseActivityTest.text(form, R.id.title));
		// The phone field starts with the logged-in number.
		assertEquals("13800138003", CourseActivityTest.text(form, R.id.mobile_only));
		CourseFilterActivityTest.tap(form, R.id.private_order_subject_gridview, "数学");
		CourseFilterActivityTest.tap(form, R.id.private_order_subject_gridview, "英语");
		JSONArray applies = ApiServer.shared().data().getJSONArray("memberApplies");
		// This copy is taken before submit, so the difference afterwards holds only the rows this
		// submit added.
		List<Object> before = new ArrayList<Object>(applies);
		form.findViewById(R.id.tv_mobile).performClick();
		Intent next = Screens.next(form);
		List<Object> added = new ArrayList<Object>(applies);
		added.removeAll(before);
		// 我的预约 shows them waiting to be taken up
		MyAppointmentActivity appointments = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
		ListView rows = ((PullToRefreshListView) appointments.findViewById(R.id.appointment_listview)).getRefreshableView();
		// The status is read from position 1, so the wait needs at least two adapter rows.
		Screens.waitFor(() -> rows.getAdapter().getCount() > 1);
		// The added rows leave the shared data before the assertions run, so a failing assertion
		// below still leaves the seed list for later tests.
		applies.removeAll(added);
		assertEquals("等待受理", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.apply_status)).getText().toString());

		assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("提交成功，老师会尽快与您联系", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		List<String> stored = new ArrayList<String>();
		for (Object o : added) {
			JSONObject apply = (JSONObject) o;
			stored.add(apply.getString("member_id") + " " + apply.getString("courseApply_id") + " "
					+ apply.getString("subject_id") + " " + apply.getString("mobile"));
		}
		// Two subjects give two rows that differ only in subject id, each with member 4, offer 1
		// and the prefilled number.
		assertEquals(List.of("4 1 2 13800138003", "4 1 3 13800138003"), stored);
	}

	@Test
	public void aWrongNumberOrNoSubjectIsRefusedAndAllChoosesEverySubject() throws Exception {
		PrivateCustomSubmitActivity form = openForm();
		EditText mobile = form.findViewById(R.id.mobile_only);
		// Seven digits fail the number check, which runs before subjects are looked at.
		mobile.setText("1380013");
		form.findViewById(R.id.tv_mobile).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		mobile.setText("13800138003");
		form.findViewById(R.id.tv_mobile).performClick();
		assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
		assertEquals(null, Shadows.shadowOf(form).getNextStartedActivity());

		// 全部 ticks every cell, so the chosen list and the full list match.
		CourseFilterActivityTest.tap(form, R.id.private_order_subject_gridview, "全部");
		assertEquals(CourseFilterActivityTest.cells(form, R.id.private_order_subject_gridview, false),
				CourseFilterActivityTest.cells(form, R.id.private_order_subject_gridview, true));
	}
}
