/*
 * Robolectric tests of the course filter that the course list's header tag opens for a result
 * under request 2, reached through CourseActivityTest.openFromMain. openFilter keeps the course
 * screen and the record of how it started the filter in fields, so a test can feed the filter's
 * result back under the same request and watch the list fetch again. cells reads a grid through
 * fresh adapter views and treats white text as chosen; tap clicks a cell by its text. The private
 * custom tests reuse both helpers.
 */
package com.ixsalin.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.login.ChooseGradeActivity;
import com.ixsalin.activity.login.ChooseSchoolActivity;
import com.ixsalin.model.Campus;
import com.ixsalin.model.CampusDetail;
import com.ixsalin.model.Grade;
import com.ixsalin.model.OpenCity;
import com.ixsalin.model.Phase;
import com.ixsalin.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The course filter: season, period and subject grids, campus and grade rows, and what it hands back. */
@RunWith(AppTestRunner.class)
public class CourseFilterActivityTest {

	/**
	 * openFilter sets both fields. Tests that deliver the filter's result need the course screen
	 * and the record of how it started the filter.
	 */
	private CourseActivity course;
	private ShadowActivity.IntentForResult open;

	/** The filter as the course list's header opens it, once its subjects have come. */
	private CourseFilterActivity openFilter() throws Exception {
		course = CourseActivityTest.openFromMain();
		course.findViewById(R.id.course_fragment_tags).performClick();
		open = Shadows.shadowOf(course).getNextStartedActivityForResult();
		assertEquals(2, open.requestCode);
		CourseFilterActivity filter = Robolectric.buildActivity(CourseFilterActivity.class, open.intent).setup().get();
		// Tests start tapping subjects straight away, so the filter is handed over only once that
		// grid has cells.
		Screens.waitFor(() -> cells(filter, R.id.subject_grid, false).size() > 0);
		return filter;
	}

	/** The texts of a grid's cells, or only of those shown chosen (white on the blue button). */
	static List<String> cells(Activity activity, int grid, boolean chosenOnly) {
		GridView view = activity.findViewById(grid);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			TextView cell = view.getAdapter().getView(i, null, view).findViewById(R.id.text_tv);
			// Chosen cells draw white text on the blue button, and any other colour counts as
			// unchosen. A colour change in the cell style would break every chosenOnly read.
			if (!chosenOnly || cell.getCurrentTextColor() == Color.WHITE)
				texts.add(cell.getText().toString());
		}
		return texts;
	}

	static void tap(Activity activity, int grid, String text) {
		GridView view = activity.findViewById(grid);
		// The first cell with that text is tapped, with its index used as both position and id.
		// The text must be on a cell.
		int i = cells(activity, grid, false).indexOf(text);
		view.performItemClick(view.getAdapter().getView(i, null, view), i, i);
	}

	private static void save(Activity filter) {
		((TitleBarView) filter.findViewById(R.id.titleBar)).getRightTv().performClick();
	}

	@Test
	public void theChosenPeriodAndSubjectReplaceTheListsFilterAndItIsFetchedAgain() throws Exception {
		CourseFilterActivity filter = openFilter();
		assertEquals(List.of("2027寒假", "2027春季"), cells(filter, R.id.season_grid, false));
		assertEquals(List.of("2027寒假"), cells(filter, R.id.season_grid, true));
		// Choosing spring leaves 周六 as the chosen period. Switching back to winter shows its two
		// periods.
		tap(filter, R.id.season_grid, "2027春季");
		assertEquals(List.of("周六"), cells(filter, R.id.period_grid, true));
		tap(filter, R.id.season_grid, "2027寒假");
		assertEquals(List.of("第一期", "第二期"), cells(filter, R.id.period_grid, false));
		tap(filter, R.id.period_grid, "第二期");
		// every subject starts chosen (ids "0"); leave only maths
		assertEquals(List.of("全部", "语文", "数学", "英语"), cells(filter, R.id.subject_grid, true));
		// Tapping 全部 while everything is chosen clears only that cell. 语文 and 英语 then untick one
		// by one, which leaves 数学 (id 2).
		tap(filter, R.id.subject_grid, "全部");
		tap(filter, R.id.subject_grid, "语文");
		tap(filter, R.id.subject_grid, "英语");
		save(filter);

		assertTrue(filter.isFinishing());
		Intent result = Shadows.shadowOf(filter).getResultIntent();
		// Picked subject ids come back each followed by a comma, so one subject reads "2,".
		assertEquals("2,", result.getStringExtra(CourseFilterActivity.idsKey));
		// The filter's own result code and intent go back under request 2, as finishing would
		// deliver them.
		Shadows.shadowOf(course).receiveResult(open.intent, Shadows.shadowOf(filter).getResultCode(), result);
		assertEquals("杭州西湖校区初中初一2027寒假第二期（数学）", CourseActivityTest.text(course, R.id.course_fragment_tags));
		// The header tag changes at once, but the list waits on a new fetch for the second winter
		// period and maths.
		Screens.waitFor(() -> CourseActivityTest.names(course).equals(List.of("初一数学寒假冲刺")));
		assertEquals(List.of("初一数学寒假冲刺"), CourseActivityTest.names(course));
	}

	@Test
	public void allSubjectsGoBackAsIdZeroAndNoSubjectIsRefused() throws Exception {
		CourseFilterActivity filter = openFilter();
		for (String subject : List.of("全部", "语文", "数学", "英语"))
			tap(filter, R.id.subject_grid, subject);
		save(filter);
		// With all four unticked, saving is refused with a toast and the filter stays open.
		assertEquals("请至少选择一个科目", ShadowToast.getTextOfLatestToast());
		assertFalse(filter.isFinishing());

		// Tapping 全部 when nothing is chosen picks every subject again.
		tap(filter, R.id.subject_grid, "全部");
		save(filter);
		Intent result = Shadows.shadowOf(filter).getResultIntent();
		// All subjects go back as the bare id 0 with no trailing comma, and with the label 全部.
		assertEquals("0", result.getStringExtra(CourseFilterActivity.idsKey));
		assertEquals("全部", result.getStringExtra(CourseFilterActivity.textsKey));
	}

	@Test
	public void theCampusAndGradeRowsPickAnotherCampusAndGradeWhoseSubjectsAreFetched() throws Exception {
		CourseFilterActivity filter = openFilter();
		// The campus row opens the school picker for a result under request 1 with type 2. The
		// grade row uses request 2.
		filter.findViewById(R.id.course_filter_class_tv).performClick();
		ShadowActivity.IntentForResult school = Shadows.shadowOf(filter).getNextStartedActivityForResult();
		assertEquals(ChooseSchoolActivity.class.getName(), school.intent.getComponent().getClassName());
		assertEquals(1, school.requestCode);
		assertEquals(2, school.intent.getIntExtra(ChooseSchoolActivity.TYPE_EXTRA, 0));
		filter.findViewById(R.id.grade).performClick();
		ShadowActivity.IntentForResult grade = Shadows.shadowOf(filter).getNextStartedActivityForResult();
		assertEquals(ChooseGradeActivity.class.getName(), grade.intent.getComponent().getClassName());
		assertEquals(2, grade.requestCode);

		// what the pickers' confirm buttons hand back
		OpenCity city = new OpenCity();
		city.setId(1);
		city.setName("杭州");
		Campus binjiang = new Campus();
		binjiang.setId(2);
		binjiang.setCampus_name("滨江校区");
		CampusDetail picked = new CampusDetail();
		picked.setOpenCity(city);
		picked.setCampus(binjiang);
		// The picker's result is fed in by hand with both the city and the CampusDetail, and the
		// row then shows the campus name.
		Shadows.shadowOf(filter).receiveResult(school.intent, Activity.RESULT_OK, new Intent()
				.putExtra(ChooseSchoolActivity.OPEN_CITY_EXTRA, city).putExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA, picked));
		assertEquals("滨江校区", CourseActivityTest.text(filter, R.id.course_filter_class_tv));
		Grade junior = new Grade();
		junior.setId(2);
		junior.setText("初中");
		Phase second = new Phase();
		second.setId(8);
		second.setText("初二");
		Shadows.shadowOf(filter).receiveResult(grade.intent, Activity.RESULT_OK, new Intent()
				.putExtra(ChooseGradeActivity.GRADE_EXTRA, junior).putExtra(ChooseGradeActivity.PHASE_EXTRA, second));
		assertEquals("初中初二", CourseActivityTest.text(filter, R.id.grade));
		// A new grade makes the filter fetch that grade's subjects. The wait ends when physics,
		// absent before, appears.
		Screens.waitFor(() -> cells(filter, R.id.subject_grid, false).contains("物理"));
		assertEquals(List.of("全部", "语文", "数学", "英语", "物理"), cells(filter, R.id.subject_grid, false));
		// After the grade change no subject starts chosen, unlike when the filter first opens.
		assertEquals(List.of(), cells(filter, R.id.subject_grid, true));

		tap(filter, R.id.subject_grid, "物理");
		save(filter);
		Intent result = Shadows.shadowOf(filter).getResultIntent();
		assertEquals("4,", result.getStringExtra(CourseFilterActivity.idsKey));
		// On the way out the campus key carries a Campus, not the CampusDetail that came in under
		// the same key.
		assertEquals("滨江校区",
				((Campus) result.getSerializableExtra(ChooseSchoolActivity.CAMPUS_DETAIL_EXTRA)).getCampus_name());
		assertEquals("初二", ((Phase) result.getSerializableExtra(ChooseGradeActivity.PHASE_EXTRA)).getText());
	}
}
