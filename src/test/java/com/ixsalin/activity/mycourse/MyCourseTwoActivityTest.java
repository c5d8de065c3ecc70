/*
 * Tests 我的课程 as the main screen's schedule tile opens it, and provides view helpers that the
 * package's other course tests import. openMyCourses sets Wi-Fi through Screens, builds
 * MainActivity from the intent Screens.logIn returns, taps the tile, checks the started intent,
 * builds MyCourseTwoActivity from it and settles. The list helpers unwrap PullToRefreshListView's
 * inner ListView, so every position counts its header rows.
 */
package com.ixsalin.activity.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavan.app.BaseApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 我的课程 from the main screen's tile: the courses in progress, the counts, and the screens they open. */
@RunWith(AppTestRunner.class)
public class MyCourseTwoActivityTest {

	static ListView list(Activity activity, int id) {
		// The id must name a PullToRefreshListView, or the cast throws.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The text of view id in the list's row at position (header rows counted). */
	static String rowText(ListView list, int position, int id) {
		// Inflates a fresh row for the position with no convert view, so the text comes from the
		// adapter whether or not the row is on screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void tapRow(ListView list, int position) {
		// Passing the row as the clicked view and the position as both position and id fires the
		// list's item click listener as a tap would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String title(Activity activity) {
		return ((TitleBarView) activity.findViewById(R.id.titleBar)).getCenterTv().getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Logs the student in and opens 我的课程 from the main screen's tile. */
	static MyCourseTwoActivity openMyCourses(String phone) throws Exception {
		Screens.onWifi();
		Activity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn(phone, Screens.PASSWORD)).setup()
				.get();
		main.findViewById(R.id.menu_schedule).performClick();
		Intent intent = Screens.next(main);
		assertEquals(MyCourseTwoActivity.class.getName(), intent.getComponent().getClassName());
		MyCourseTwoActivity screen = Robolectric.buildActivity(MyCourseTwoActivity.class, intent).setup().get();
		Screens.settle();
		return screen;
	}

	@Test
	public void theTileListsTheCoursesInProgressWithTheFinishedCount() throws Exception {
		MyCourseTwoActivity screen = openMyCourses(Screens.PHONE);
		ListView list = list(screen, R.id.list_id);
		// the pull header and the counts header come before the one course in progress (101)
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("初一数学提高班", rowText(list, 2, R.id.text_grade));
		// course 105 is finished
		assertEquals("1", text(screen, R.id.enroll_id));
		// With a course in progress the empty tip shows but the enrol toolbar stays hidden; the
		// no-course test expects the toolbar visible.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_course_tip).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.toolbar_id).getVisibility());
	}

	@Test
	public void aCourseRowOpensItsPlanWithItsClassSaved() throws Exception {
		MyCourseTwoActivity screen = openMyCourses(Screens.PHONE);
		tapRow(list(screen, R.id.list_id), 2);
		Intent intent = Screens.next(screen);
		assertEquals(MyCourseDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(101, ((CourseDetail) intent.getSerializableExtra("course_detail")).getCourse().getId());
		// Tapping the row stores the course's class C1 in the application's shared values, the
		// value HomeworkActivityTest sets by hand.
		assertEquals("C1", ((BaseApplication) RuntimeEnvironment.getApplication()).getShareValues("class_id"));
	}

	@Test
	public void theCountButtonsOpenTheCoursesToComeAndTheFinishedOnes() throws Exception {
		MyCourseTwoActivity screen = openMyCourses(Screens.PHONE);
		screen.findViewById(R.id.menu_one_id).performClick();
		Intent toCome = Screens.next(screen);
		screen.findViewById(R.id.menu_two_id).performClick();
		Intent finished = Screens.next(screen);
		// Only the to-come intent's extras are checked; the finished intent is built into a screen
		// so its rows can be read.
		assertEquals(CourseStatusDetailActivity.class.getName(), toCome.getComponent().getClassName());
		assertEquals(1, toCome.getIntExtra("course_status", 0));

		CourseStatusDetailActivity done = Robolectric.buildActivity(CourseStatusDetailActivity.class, finished).setup()
				.get();
		Screens.settle();
		assertEquals("已结课程", title(done));
		ListView list = list(done, 2131689762);
		// Two rows: the header and finished course 105.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("初一数学暑期衔接", rowText(list, 1, R.id.text_grade));
		tapRow(list, 1);
		Intent detail = Screens.next(done);
		assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Opened from the finished list, the course detail gets type 3; the more-courses tab
		// passes 2 instead.
		assertEquals(3, detail.getIntExtra(ChooseSchoolActivity.TYPE_EXTRA, 0));
		assertEquals(105, ((CourseDetail) detail.getSerializableExtra(CourseDetailActivity.courseDetailKey)).getCourse()
				.getId());
	}

	@Test
	public void withNoCourseTheScreensShowTheirEmptyStatesAndOfferToEnroll() throws Exception {
		// classmate 13800138001 has no enrollment
		MyCourseTwoActivity screen = openMyCourses("13800138001");
		// Only the pull header and the counts header remain when the student has no course.
		assertEquals(2, list(screen, R.id.list_id).getAdapter().getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar_id).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.footer_layout).getVisibility());
		assertEquals("0", text(screen, R.id.enroll_id));

		screen.findViewById(R.id.menu_one_id).performClick();
		CourseStatusDetailActivity toCome = Robolectric.buildActivity(CourseStatusDetailActivity.class,
				Screens.next(screen)).setup().get();
		Screens.settle();
		assertEquals("待上课程", title(toCome));
		// Only the header row is left, and the no-data view is shown.
		assertEquals(1, list(toCome, 2131689762).getAdapter().getCount());
		assertEquals(View.VISIBLE, toCome.findViewById(R.id.common_nodata_data).getVisibility());

		screen.findViewById(R.id.logout_id).performClick();
		// The enroll button opens CourseActivity and finishes this screen.
		assertEquals(CourseActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
