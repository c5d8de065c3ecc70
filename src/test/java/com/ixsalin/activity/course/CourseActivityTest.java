/*
 * Robolectric tests drive the course-choosing screen along the path a logged-in student takes from
 * the main screen, and check its list, ticking rules, submit checks, guide page and detail screen.
 * openFromMain builds MainActivity on wifi, waits for its seasons, presses the course tile and
 * builds CourseActivity from the intent Main started, so every test begins from the same first
 * season and period. The helpers read and press rows through fresh adapter views, so each call
 * sees the list as it is at that moment. One test adds a course to the stub server's shared data
 * and takes it out again in a finally block, since the other tests expect the seed list.
 */
package com.ixsalin.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.personal.SubmitCourseActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseDetailList;
import com.ixsalin.model.CourseUserPeriod;
import com.ixsalin.widget.TitleBarView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Choosing courses: the list from Main's course tile, ticking, the guide and the hand-over to the order. */
@RunWith(AppTestRunner.class)
public class CourseActivityTest {

	/** The course screen as Main's course tile opens it, once its list and the seasons have come. */
	static CourseActivity openFromMain() throws Exception {
		Screens.onWifi();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn()).setup().get();
		// The tile is pressed only after this holds, so the course screen never opens before Main
		// has what its first query needs.
		Screens.waitFor(() -> main.app.getCourseUserSeasonDetails() != null); // the seasons the list starts from
		main.findViewById(R.id.menu_course).performClick();
		// Screens.next(main) gives back the intent Main started from the tile, so the course
		// screen gets the same extras a real tap would give it.
		CourseActivity course = Robolectric.buildActivity(CourseActivity.class, Screens.next(main)).setup().get();
		Screens.waitFor(() -> names(course).size() > 0);
		// The first rows appear before every piece of the screen is set; settling lets the
		// remaining queued work run before a test reads headers or tags.
		Screens.settle();
		return course;
	}

	/** The row views, in list order (the list's footer left out). */
	static List<View> rows(CourseActivity course) {
		ListView list = course.findViewById(R.id.course_list_view);
		List<View> rows = new ArrayList<View>();
		// Footer views follow the data rows in the adapter, so counting up to count minus footers
		// visits only courses. A null convertView makes getView build a new view, bound to the
		// row's current data and listeners.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
			rows.add(list.getAdapter().getView(i, null, list));
		return rows;
	}

	static List<String> names(CourseActivity course) {
		List<String> names = new ArrayList<String>();
		for (View row : rows(course))
			names.add(((TextView) row.findViewById(R.id.tv_course_name)).getText().toString());
		return names;
	}

	/** Taps the tick button on the row of the course named so. */
	static void tick(CourseActivity course, String name) {
		// Every row with exactly that name is clicked. A name on no row clicks nothing and fails
		// nothing, so only a later assertion catches a wrong name.
		for (View row : rows(course))
			if (((TextView) row.findViewById(R.id.tv_course_name)).getText().toString().equals(name))
				row.findViewById(R.id.ibtn_course_check).performClick();
	}

	static void submit(CourseActivity course) {
		((TitleBarView) course.findViewById(R.id.titleBar)).getRightTv().performClick();
	}

	@Test
	public void theCourseTileListsOpenCoursesGroupedBySubject() throws Exception {
		CourseActivity course = openFromMain();
		// the open (status 1) courses of the student's campus, grade and phase in the first season's
		// first period (Main fetched the seasons), in subject groups
		assertEquals(List.of("初一英语寒假班", "英语一对一", "初一语文寒假班"), names(course));
		List<String> headers = new ArrayList<String>();
		for (View row : rows(course)) {
			// Only the first row of a subject group carries the header view; on the others
			// findViewById gives null, and null is what gets recorded.
			TextView header = row.findViewById(R.id.tv_course_date_content);
			headers.add(header == null ? null : header.getText().toString());
		}
		// Arrays.asList is used because List.of rejects null elements. The one-to-one row sits
		// under the English header, so it has none of its own.
		assertEquals(java.util.Arrays.asList("英语", null, "语文"), headers);
		View first = rows(course).get(0);
		assertEquals("开课日期：2027-01-09", ((TextView) first.findViewById(R.id.tv_course_date)).getText().toString());
		assertEquals("上课时段：第一期14:00-15:30",
				((TextView) first.findViewById(R.id.tv_course_period)).getText().toString());
		// The header tag strings together the campus, grade, phase, season, period and chosen
		// subjects of the starting filter.
		assertEquals("杭州西湖校区初中初一2027寒假第一期（全部科目）",
				((TextView) course.findViewById(R.id.course_fragment_tags)).getText().toString());
	}

	@Test
	public void tickingACourseHidesThoseOfTheSameSubjectOrTimeSlotUntilUnticked() throws Exception {
		// a physics course in the English course's slot (first period, campus time 2)
		JSONArray courses = ApiServer.shared().data().getJSONArray("courses");
		// Serialising and parsing again gives a separate copy of entry 1. Changing its id, name
		// and subject leaves the copy with the seed entry's slot data while the original stays
		// untouched.
		JSONObject physics = JSONObject.parseObject(courses.getJSONObject(1).toJSONString());
		physics.getJSONObject("course").fluentPut("id", 190).fluentPut("name", "初一物理寒假班").fluentPut("subject_id", 4);
		courses.add(physics);
		try {
			CourseActivity course = openFromMain();
			tick(course, "初一英语寒假班");
			// With English ticked, the one-to-one course goes because it shares the subject and
			// physics goes because it shares the slot. Chinese shares neither and stays.
			assertEquals(List.of("初一英语寒假班", "初一语文寒假班"), names(course));
			tick(course, "初一英语寒假班");
			// Unticking brings all four back. Physics comes last because it was appended to the
			// end of the server's course array.
			assertEquals(List.of("初一英语寒假班", "英语一对一", "初一语文寒假班", "初一物理寒假班"), names(course));
		} finally {
			// Removing the same object in finally restores the shared data even when an assertion
			// above fails, so later tests see three courses again.
			courses.remove(physics);
		}
	}

	@Test
	public void submitHandsTheTickedCoursesToTheOrderScreenAndItsResultReloads() throws Exception {
		CourseActivity course = openFromMain();
		tick(course, "初一英语寒假班");
		tick(course, "初一语文寒假班");
		submit(course);
		// Submit starts the order screen for a result under request code 3, and that is the code
		// its result must come back under.
		ShadowActivity.IntentForResult order = Shadows.shadowOf(course).getNextStartedActivityForResult();
		assertEquals(SubmitCourseActivity.class.getName(), order.intent.getComponent().getClassName());
		assertEquals(3, order.requestCode);
		assertEquals(1, order.intent.getIntExtra(SubmitCourseActivity.typeExtraKey, 0));
		List<String> handed = new ArrayList<String>();
		// The ticked courses travel as one serialised CourseDetailList. Here the tick order and
		// the list order agree, so the expected order holds either way.
		for (CourseDetail detail : ((CourseDetailList) order.intent.getSerializableExtra(CourseActivity.extraCourseList))
				.getCourseDetails())
			handed.add(detail.getCourse().getName());
		assertEquals(List.of("初一英语寒假班", "初一语文寒假班"), handed);

		// Passing the started intent back with RESULT_OK reaches the course screen's result
		// handling under request 3, just as the order screen finishing would.
		Shadows.shadowOf(course).receiveResult(order.intent, Activity.RESULT_OK, null);
		Screens.settle();
		// reloaded, nothing ticked: the English one-to-one course shows again
		assertEquals(3, names(course).size());
	}

	@Test
	public void theChoiceCountIsCheckedAgainstThePeriodBeforeSubmitting() throws Exception {
		CourseActivity course = openFromMain();
		// A hand-built period replaces the screen's own after it opened, so the submit checks read
		// these limits: two needed, two allowed, number 2.
		CourseUserPeriod period = new CourseUserPeriod();
		period.setText("第一期");
		period.setNumber(2);
		period.setMax_number(2);
		period.setMin_number(2);
		course.period = period;

		submit(course);
		// With nothing ticked, the empty check fires before any limit is looked at.
		assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
		tick(course, "初一英语寒假班");
		submit(course);
		// the minimum counts only when the period's number is its maximum
		assertEquals("本时段至少选择2门课程", ShadowToast.getTextOfLatestToast());
		tick(course, "初一语文寒假班");
		// Now two courses are ticked, and with number 1 the maximum check rejects them because 2
		// is greater than 1.
		period.setNumber(1);
		submit(course);
		assertEquals("本时段最多选择1门课程", ShadowToast.getTextOfLatestToast());
		// With number 0 and two ticked, the not-selectable message wins over the maximum check, so
		// the zero check runs first.
		period.setNumber(0);
		submit(course);
		assertEquals("第一期暂不可选课", ShadowToast.getTextOfLatestToast());
		assertEquals(null, Shadows.shadowOf(course).getNextStartedActivity());
	}

	@Test
	public void theGuideBarOpensTheCourseGuideWhoseLinkOpensTheOneToOneApplication() throws Exception {
		CourseActivity course = openFromMain();
		course.findViewById(R.id.course_activity_choose_bottom).performClick();
		Intent web = Shadows.shadowOf(course).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(AppConstants.web2v6Url, web.getStringExtra("url"));
		assertEquals("选课指南", web.getStringExtra("id_title"));

		// the page's link to the application form, tapped: the web view hands it to the page's client
		WebActivity guide = Screens.open(WebActivity.class, web);
		WebView page = guide.findViewById(R.id.web_content);
		assertEquals(AppConstants.web2v6Url, Shadows.shadowOf(page).getLastLoadedUrl());
		// The page body is fetched from the same address the web view loaded and read as UTF-8, so
		// the test taps whatever link the served page really holds.
		String html = new String(new URL(AppConstants.web2v6Url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		// The group captures the first quoted href containing ifly/2v6. If the page has none, find
		// fails the test here.
		Matcher link = Pattern.compile("href=\"([^\"]*ifly/2v6[^\"]*)\"").matcher(html);
		assertTrue(link.find());
		// The client is called directly, as a tap on the link would call it, because Robolectric's
		// web view renders nothing to tap.
		Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
		assertEquals(InputPrivateCustomActivity.class.getName(), Screens.next(guide).getComponent().getClassName());
	}

	@Test
	public void aRowOpensItsDetailWhoseChoiceComesBackTicked() throws Exception {
		CourseActivity course = openFromMain();
		ListView list = course.findViewById(R.id.course_list_view);
		// performItemClick runs the list's item-click listener for position 0, the English class
		// course. The detail then opens for a result under request 1.
		list.performItemClick(rows(course).get(0), 0, 0);
		ShadowActivity.IntentForResult open = Shadows.shadowOf(course).getNextStartedActivityForResult();
		assertEquals(1, open.requestCode);

		CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open.intent).setup().get();
		assertEquals("初一英语寒假班", text(detail, R.id.class_title));
		assertEquals("2027寒假", text(detail, R.id.season));
		assertEquals("班课", text(detail, R.id.method));
		assertEquals("2027-01-09", text(detail, R.id.date));
		assertEquals("第一期14:00-15:30", text(detail, R.id.period));
		assertEquals("西湖校区", text(detail, R.id.campus));
		assertEquals("2楼205室", text(detail, R.id.classroom));
		assertEquals("980.00", text(detail, R.id.price));
		assertEquals(View.GONE, detail.findViewById(R.id.online_icon).getVisibility());

		detail.findViewById(R.id.contact_layout).performClick();
		Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// ACTION_DIAL only opens the dialler with the number filled in; no call is placed.
		assertEquals("tel:0571-88000001", dial.getDataString());

		detail.findViewById(R.id.course_detail_reportclass_layout).performClick();
		// Choosing on the detail screen closes it at once with RESULT_OK and an extra saying the
		// course was chosen.
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
		Intent chosen = Shadows.shadowOf(detail).getResultIntent();
		assertTrue(chosen.getBooleanExtra(CourseActivity.extraIsChoose, false));

		// The chosen intent is fed back under request 1, and that ticks the row on the list.
		Shadows.shadowOf(course).receiveResult(open.intent, Activity.RESULT_OK, chosen);
		// ticked on the list, so the English one-to-one course is hidden
		assertEquals(List.of("初一英语寒假班", "初一语文寒假班"), names(course));
	}

	static String text(Activity activity, int id) {
		// The other test classes share this helper. The id must name a TextView on the activity,
		// or the lookup or the cast fails.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
