/*
 * Covers the course plan screen, reached from 我的课程's row for course 101, and the lesson screen,
 * which is built directly from a title and a lesson id. openPlan reuses MyCourseTwoActivityTest's
 * helpers: it logs in, opens the course list, taps the course row and builds the plan from the
 * intent that tap started. openLesson builds CurriculumDetailActivity itself. Both builders settle
 * before returning, and some tests also read ApiServer's request log.
 */
package com.ixsalin.activity.mycourse;

import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.list;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.openMyCourses;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.rowText;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.tapRow;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.text;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.common.activity.ImageDetailsActivity;
import com.ixsalin.model.CourseDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** A course of mine: its plan and lessons, and a lesson's materials. */
@RunWith(AppTestRunner.class)
public class MyCourseDetailActivityTest {

	/** The plan screen as 我的课程's row for course 101 opens it. */
	private static MyCourseDetailActivity openPlan() throws Exception {
		MyCourseTwoActivity courses = openMyCourses(Screens.PHONE);
		// Position 2 is the course row, after the pull header and the counts header.
		tapRow(list(courses, R.id.list_id), 2);
		MyCourseDetailActivity plan = Robolectric.buildActivity(MyCourseDetailActivity.class, Screens.next(courses))
				.setup().get();
		Screens.settle();
		return plan;
	}

	/** A lesson as a lesson row opens it. */
	private static CurriculumDetailActivity openLesson(String name, String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailActivity.class)
				.putExtra("title", name).putExtra("course_id", id);
		CurriculumDetailActivity lesson = Robolectric.buildActivity(CurriculumDetailActivity.class, intent).setup().get();
		Screens.settle();
		return lesson;
	}

	@Test
	public void thePlanShowsTheLessonsDoneAndLeftAndTheClassLessonsOpen() throws Exception {
		MyCourseDetailActivity plan = openPlan();
		assertEquals("初一数学提高班", title(plan));
		assertEquals("301教室", text(plan, R.id.room_id));
		// course 101 has 5 dates; how many are over depends on today
		int done = Integer.parseInt(plan.titleText.getText().toString());
		assertEquals(5 - done, Integer.parseInt(plan.statusText.getText().toString()));
		assertEquals(String.valueOf(done * 20), plan.rankText.getText().toString());
		assertTrue(plan.scoreText.getText().toString().endsWith("08:00"));

		// pull header, plan header, the two lessons of class C1, footer
		ListView lessons = list(plan, R.id.list_id);
		assertEquals(5, lessons.getAdapter().getCount());
		assertEquals("第1讲 有理数的运算", rowText(lessons, 2, R.id.parent_name_text));
		// Position 3 is the second class lesson; its intent carries that lesson's title and the id
		// L102.
		tapRow(lessons, 3);
		Intent intent = Screens.next(plan);
		assertEquals(CurriculumDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("第2讲 整式的加减", intent.getStringExtra("title"));
		assertEquals("L102", intent.getStringExtra("course_id"));
	}

	@Test
	public void aCourseWithNoClassYetSaysSoAndAsksForNoLessons() throws Exception {
		MyCourseTwoActivity courses = openMyCourses(Screens.PHONE);
		tapRow(list(courses, R.id.list_id), 2);
		Intent intent = Screens.next(courses);
		CourseDetail course = (CourseDetail) intent.getSerializableExtra("course_detail");
		// Setting is_create to 0 before the plan is built makes the course look as if it had no
		// class yet.
		course.getCourse().setIs_create(0);
		// The log size is taken before building, so only requests made by this plan are searched
		// for the lesson-list call.
		int asked = ApiServer.shared().log().size();
		MyCourseDetailActivity plan = Robolectric.buildActivity(MyCourseDetailActivity.class,
				intent.putExtra("course_detail", course)).setup().get();
		Screens.settle();
		assertEquals(View.VISIBLE, plan.findViewById(R.id.course_detail_id).getVisibility());
		for (String line : ApiServer.shared().log().subList(asked, ApiServer.shared().log().size()))
			assertTrue(line, !line.contains("homework/course/lists"));
	}

	@Test
	public void aLessonShowsItsMaterialsWhosePicturesOpen() throws Exception {
		Screens.logIn();
		CurriculumDetailActivity lesson = openLesson("第2讲 整式的加减", "L102");
		assertEquals("第2讲 整式的加减", title(lesson));
		assertEquals(View.VISIBLE, lesson.resourceLayout.getVisibility());
		// no video for this lesson
		assertEquals(View.GONE, lesson.detailLayout.getVisibility());
		GridView grid = lesson.findViewById(R.id.curriculum_coursemap_list);
		assertEquals(1, grid.getAdapter().getCount());
		// getView with no convert view inflates a fresh cell, which is enough to read its name and
		// click its picture.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("整式讲义", ((android.widget.TextView) cell.findViewById(R.id.marquee_view)).getText().toString());
		cell.findViewById(R.id.f_course_image_homework).performClick();
		Intent pictures = Screens.next(lesson);
		assertEquals(ImageDetailsActivity.class.getName(), pictures.getComponent().getClassName());
		assertEquals(2, pictures.getStringArrayListExtra("pics").size());
	}

	@Test
	public void aLessonWithoutMaterialsShowsTheEmptyViewAndAnUnknownOneTheRefusal() throws Exception {
		Screens.logIn();
		CurriculumDetailActivity empty = openLesson("第1讲 小升初衔接", "L201");
		assertEquals(View.VISIBLE, empty.findViewById(R.id.common_nodata_data).getVisibility());
		assertEquals(View.GONE, empty.resourceLayout.getVisibility());

		// An id that ApiServer does not know gives the refusal toast instead of the empty view.
		openLesson("第9讲", "L999");
		assertEquals("暂无课程资料", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDragStartedAtTheTopAfterAScrollInTheMiddleStartsFromTheFinger() throws Exception {
		Screens.logIn();
		CurriculumDetailActivity lesson = openLesson("第2讲 整式的加减", "L102");
		View content = lesson.scrollView.getChildAt(0);
		// a short drag in the middle of the page, then one from its top
		lesson.scrollView.scrollTo(0, 60);
		touch(lesson.scrollView, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_MOVE, 298, MotionEvent.ACTION_MOVE, 296,
				MotionEvent.ACTION_UP, 296);
		lesson.scrollView.scrollTo(0, 0);
		touch(lesson.scrollView, MotionEvent.ACTION_DOWN, 100, MotionEvent.ACTION_MOVE, 104);
		assertEquals(0, content.getTop());
	}

	/** Hands the scroll view the touches given as action, y pairs. */
	private static void touch(View view, int... events) {
		// All events share one time stamp, x 100 and meta state 0; only the action and y vary
		// between them.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < events.length; i += 2)
			view.onTouchEvent(MotionEvent.obtain(t, t, events[i], 100, events[i + 1], 0));
	}
}
