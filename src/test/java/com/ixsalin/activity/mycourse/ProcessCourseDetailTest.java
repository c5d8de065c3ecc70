/*
 * Covers MyCourseActivity, built directly, and the ProcessCourseDetail, ranking, lesson-list and
 * more-courses screens it leads to. openOldList logs in and builds the list, and openDetail taps
 * its row and builds the detail from the started intent. That list is a plain ListView without a
 * header, so its course is at position 0, unlike the pull-to-refresh lists, whose position 0 is a
 * header. The ranking test also reads ApiServer's request log to see which homework was asked for.
 */
package com.ixsalin.activity.mycourse;

import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.list;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.rowText;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.tapRow;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.text;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elsavan.app.BaseApplication;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.CourseDetailActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.activity.myhomework.MyHomeWork;
import com.ixsalin.model.CourseDetail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The older course list (nothing in the app starts it) and the course detail with ranks it opens. */
@RunWith(AppTestRunner.class)
public class ProcessCourseDetailTest {

	private static MyCourseActivity openOldList() throws Exception {
		Screens.logIn();
		MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
		Screens.settle();
		return courses;
	}

	private static ProcessCourseDetail openDetail() throws Exception {
		MyCourseActivity courses = openOldList();
		ListView list = courses.findViewById(R.id.list_id);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ProcessCourseDetail detail = Robolectric.buildActivity(ProcessCourseDetail.class, Screens.next(courses)).setup()
				.get();
		Screens.settle();
		return detail;
	}

	@Test
	public void theOldListOpensTheDetailWithItsPlanPodiumAndRankChart() throws Exception {
		MyCourseActivity courses = openOldList();
		ListView list = courses.findViewById(R.id.list_id);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("初一数学提高班", rowText(list, 0, R.id.text_grade));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = Screens.next(courses);
		assertEquals(ProcessCourseDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals(101, ((CourseDetail) intent.getSerializableExtra("course_detail")).getCourse().getId());
		// Tapping the course stores its class C1, just as the newer course list does.
		assertEquals("C1", ((BaseApplication) RuntimeEnvironment.getApplication()).getShareValues("class_id"));

		ProcessCourseDetail detail = Robolectric.buildActivity(ProcessCourseDetail.class, intent).setup().get();
		Screens.settle();
		assertEquals("初一数学提高班", title(detail));
		// The same counters as the plan screen: finished dates, what is left out of 5, and 20 per
		// finished date.
		int done = Integer.parseInt(detail.titleText.getText().toString());
		assertEquals(5 - done, Integer.parseInt(detail.statusText.getText().toString()));
		assertEquals(String.valueOf(done * 20), detail.rankText.getText().toString());
		// 小红 has the class's best average (100)
		assertEquals("小红", text(detail, R.id.name_one));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.name_three).getVisibility());
		assertEquals(View.VISIBLE, detail.homeworkLayout.getVisibility());
		// The chart layout holds exactly one child, of the type checked on the next line.
		assertEquals(1, detail.chartLayout.getChildCount());
		assertTrue(detail.chartLayout.getChildAt(0) instanceof org.b.a.a.e);
	}

	@Test
	public void theDetailOpensTheClassRankingTheSubjectHomeworkAndTheLessons() throws Exception {
		ProcessCourseDetail detail = openDetail();
		detail.findViewById(R.id.student_layout).performClick();
		Intent ranking = Screens.next(detail);
		assertEquals(SmartStudentActivity.class.getName(), ranking.getComponent().getClassName());
		// The detail passes class C1 to the ranking and subject 2 to the homework list.
		assertEquals("C1", ranking.getStringExtra(MyHomeWork.classIdExtra));
		detail.findViewById(R.id.homework_layout).performClick();
		Intent homework = Screens.next(detail);
		assertEquals(HomeworkActivity.class.getName(), homework.getComponent().getClassName());
		assertEquals(2, homework.getIntExtra(HomeworkActivity.SUBJECT_ID_KEY, 0));
		detail.findViewById(R.id.curriculum_id).performClick();
		Intent lessons = Screens.next(detail);
		assertEquals(CurriculumActivity.class.getName(), lessons.getComponent().getClassName());

		CurriculumActivity screen = Robolectric.buildActivity(CurriculumActivity.class, lessons).setup().get();
		Screens.settle();
		assertEquals("课程列表", title(screen));
		ListView list = list(screen, 2131689965);
		// Three rows: the header and the class's two lessons; row 2 is the second lesson, L102.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("第2讲 整式的加减", rowText(list, 2, R.id.parent_name_text));
		tapRow(list, 2);
		Intent lesson = Screens.next(screen);
		assertEquals(CurriculumDetailActivity.class.getName(), lesson.getComponent().getClassName());
		assertEquals("L102", lesson.getStringExtra("course_id"));
	}

	@Test
	public void theClassRankingShowsTheFirstMarkedHomeworkAndSwitchesToAnother() throws Exception {
		ProcessCourseDetail detail = openDetail();
		detail.findViewById(R.id.student_layout).performClick();
		SmartStudentActivity ranking = Robolectric.buildActivity(SmartStudentActivity.class, Screens.next(detail)).setup()
				.get();
		Screens.settle();
		// H1 is the student's marked homework: 小红 100, 小刚 75, 小明 (me) 75, 小丽 50
		assertEquals("第1讲课后作业", text(ranking, R.id.smart_student_marquee_view));
		ListView list = list(ranking, R.id.smart_student_list_view);
		// Five rows: the header and the four marked students, highest first.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("小红", rowText(list, 1, R.id.mycoin_nickname));
		// The student's own place is 3: after the 100 mark comes a tie at 75, in which the
		// classmate is listed first.
		assertEquals("3", text(ranking, R.id.smart_student_title));
		assertEquals(View.VISIBLE, ranking.findViewById(R.id.smart_student_title).getVisibility());

		ranking.findViewById(R.id.smart_student_marquee_view).performClick();
		assertTrue(ranking.popupWindow.isShowing());
		ListView choices = ranking.popupWindow.getContentView().findViewById(R.id.list_select);
		// H3, H2, H1, newest first
		assertEquals(3, choices.getAdapter().getCount());
		// The log size is taken before the choice, so only requests made by the switch are
		// searched; one of them must ask homework/rank for H2.
		int asked = ApiServer.shared().log().size();
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		Screens.settle();
		assertEquals("第2讲课后作业", text(ranking, R.id.smart_student_marquee_view));
		List<String> lines = ApiServer.shared().log().subList(asked, ApiServer.shared().log().size());
		assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.contains("homework/rank") && l.contains("H2")));
	}

	@Test
	public void theOldListsFooterOpensTheMoreCoursesTabsWhoseRowsOpenTheirCourses() throws Exception {
		MyCourseActivity courses = openOldList();
		// (the rows have a bottom_layout of their own)
		courses.bottomLayout.performClick();
		Intent intent = Screens.next(courses);
		assertEquals(MoreCouseActivity.class.getName(), intent.getComponent().getClassName());

		MoreCouseActivity more = Robolectric.buildActivity(MoreCouseActivity.class, intent).setup().get();
		Screens.settle();
		// The screen opens on page 0, whose row 1, after a header, opens ProcessCourseDetail.
		assertEquals(0, more.pager.getCurrentItem());
		ListView list = list(more, R.id.course_refresh_listview);
		assertEquals("初一数学提高班", rowText(list, 1, R.id.text_grade));
		tapRow(list, 1);
		assertEquals(ProcessCourseDetail.class.getName(), Screens.next(more).getComponent().getClassName());

		((RadioButton) more.findViewById(R.id.my_courses_tab_contract)).setChecked(true);
		assertEquals(2, more.pager.getCurrentItem());
		// Settling after the page change lets the finished list load before its rows are read.
		Screens.settle();
		ListView finished = list(more, R.id.mListView);
		assertEquals("初一数学暑期衔接", rowText(finished, 1, R.id.text_grade));
		tapRow(finished, 1);
		Intent detail = Screens.next(more);
		assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		// From this tab the course detail gets type 2, not the 3 that the finished-course screen
		// passes.
		assertEquals(2, detail.getIntExtra(ChooseSchoolActivity.TYPE_EXTRA, 0));
		assertEquals(105, ((CourseDetail) detail.getSerializableExtra(CourseDetailActivity.courseDetailKey)).getCourse()
				.getId());
		more.pager.setCurrentItem(1);
		assertTrue(((RadioButton) more.findViewById(R.id.my_courses_tab_charter)).isChecked());
	}
}
