/*
 * Robolectric tests walk the evaluation flow: the home screen reached from Main's service tile,
 * the phase and subject filter, answering and handing in a paper, its scorecard, the answers list
 * and the history. Most tests put 初一 数学 into the application's shared values, open a fresh paper,
 * answer it through answerPaper and hand it in. They then read both the screens and the paper
 * stored in the stub server's data. The coupon and history tests log in as accounts that hand in
 * no other paper here, so their first-paper and record counts hold. Shared values and the
 * application's cached question details carry state between screens, and several tests read them
 * directly.
 */
package com.ixsalin.activity.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.app.BaseApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.MemberCouponCourseDetail;
import com.ixsalin.model.PhaseDetail;
import com.ixsalin.model.Subject2;
import com.ixsalin.widget.dialog.TranscriptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** 测评: the home screen, choosing phase and subject, taking a paper, its scorecard, answers and history. */
@RunWith(AppTestRunner.class)
public class EvaluationTest {

	/**
	 * This is the running Robolectric application, and the screens pass the chosen phase and
	 * subject to each other through its shared values.
	 */
	private static BaseApplication app() {
		return (BaseApplication) RuntimeEnvironment.getApplication();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** What the filter screen left: 初一 数学 (phase 7, subject 2), whose paper holds Q1, Q2 (choice), Q3 (fill-in), Q4, Q6. */
	private static void chosenMathsOfGrade7() {
		// The paper screen reads these four keys when it creates the paper, so setting them here
		// skips the filter screen.
		app().setShareValues(AppConstants.choosePhaseIdKey, 7);
		app().setShareValues(AppConstants.choosePhaseKey, "初一");
		app().setShareValues(AppConstants.chooseSubjectIdKey, 2);
		app().setShareValues(AppConstants.chooseSubjectKey, "数学");
	}

	/** Opens a fresh paper and answers it row by row: a letter picks that option, "x|y" fills the two blanks. */
	private static EvaluationMoreActivity answerPaper(String... answers) throws InterruptedException {
		chosenMathsOfGrade7();
		EvaluationMoreActivity paper = Screens.open(EvaluationMoreActivity.class, new Intent());
		// The paper is created when the screen opens. No row is touched until all five questions
		// have arrived.
		Screens.waitFor(() -> paper.adapter.getCount() == 5);
		int[] options = { R.id.optionA_row, R.id.optionB_row, R.id.optionC_row, R.id.optionD_row };
		ListView list = paper.listView.getRefreshableView();
		// Fewer answers than questions leave the rest untouched, and an empty string skips its
		// row.
		for (int i = 0; i < answers.length; i++) {
			list.setSelection(i + 1); // the list's own row, after the pull header
			Screens.settle();
			// Only visible rows exist as children, so the scrolled-to row is found by its offset
			// from the first visible position.
			View row = list.getChildAt(i + 1 - list.getFirstVisiblePosition());
			// A "|" marks a fill-in answer. Otherwise the first letter indexes the option rows, A
			// giving 0 through D giving 3.
			if (answers[i].contains("|")) {
				// The -1 limit keeps a trailing empty blank: "-3|" splits into "-3" and "", so the
				// right blank is still focused and left empty.
				String[] blanks = answers[i].split("\\|", -1);
				View cell = paper.answerMap.get(i).getQuestionNumberCells().get(0); // kept with the question's state
				type(cell.findViewById(R.id.spoken_question_et_input_left), blanks[0]);
				type(cell.findViewById(R.id.spoken_question_et_input_right), blanks[1]);
			} else if (!answers[i].isEmpty())
				row.findViewById(options[answers[i].charAt(0) - 'A']).performClick();
		}
		return paper;
	}

	/** Taps a blank and types; the blank typed before loses its focus (the cells read their text then). */
	private static void type(EditText blank, String text) {
		assertTrue(blank.requestFocus());
		blank.setText(text);
	}

	/** Q1 right, Q2 wrong, Q3 right, Q4 right, Q6 right: 80 of 100. */
	private static EvaluationMoreActivity answerPaperFor80() throws InterruptedException {
		// The fifth answer fills Q6, the paper's fifth question, because Q5 is not on this paper.
		return answerPaper("B", "C", "-3|6", "C", "5a|4x");
	}

	private static Intent handIn(EvaluationMoreActivity paper) throws InterruptedException {
		// Hand-in is the title bar's right text. With every question answered, no confirmation
		// dialog comes first.
		paper.findViewById(R.id.activity_title_bar_right_tv).performClick();
		return Screens.next(paper);
	}

	private static JSONObject paperOnServer(EvaluationMoreActivity paper) {
		// Ids are compared as strings, so a number and a string in the server JSON still match. No
		// match gives null.
		String id = String.valueOf(paper.paperData.getPaper().getId());
		for (Object row : ApiServer.shared().data().getJSONArray("papers"))
			if (id.equals(((JSONObject) row).getJSONObject("paper").getString("id")))
				return (JSONObject) row;
		return null;
	}

	private static int backgroundOf(View view) {
		// This returns the resource id the background drawable was created from, which lets tests
		// tell correct markers from wrong ones.
		return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void theTestTileOpensTheHomeWithTheStudentsGradeAndPhase() throws Exception {
		Screens.onWifi();
		MainActivity main = Screens.open(MainActivity.class, Screens.logIn());
		main.findViewById(R.id.menu_service).performClick();
		Intent started = Screens.next(main);
		assertEquals(EvaluationUserActivity.class.getName(), started.getComponent().getClassName());
		EvaluationUserActivity home = Screens.open(EvaluationUserActivity.class, started);
		assertEquals("初中初一", text(home, R.id.gradePhaseView));
		// the seed student has taken no paper (no test here hands one in as them): no record to open
		assertFalse(home.findViewById(R.id.history_record).isEnabled());
	}

	@Test
	public void aChosenSubjectComesBackToTheHomeAndStartsTheTest() throws Exception {
		Screens.logIn();
		EvaluationUserActivity home = Screens.open(EvaluationUserActivity.class, new Intent());
		home.findViewById(R.id.reset_subject).performClick();
		Intent toFilter = Screens.next(home);
		// The home hands the filter the student's phase, id 7 for 初一.
		assertEquals(7, ((PhaseDetail) toFilter.getSerializableExtra("PHASEDETAIL")).getPhase().getId());
		FilterPhaseSubjectActivity filter = Screens.open(FilterPhaseSubjectActivity.class, toFilter);
		Screens.waitFor(() -> filter.subjects.size() > 0);
		assertEquals(3, filter.subjects.size()); // 初一: 语文 数学 英语
		GridView subjects = filter.findViewById(R.id.subjectGrid);
		// Position 1 is 数学. A null view works because the listener goes by position.
		subjects.performItemClick(null, 1, 0);
		filter.findViewById(R.id.activity_title_bar_right_tv).performClick();

		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
		Intent chosen = Shadows.shadowOf(filter).getResultIntent();
		assertEquals("数学", ((Subject2) chosen.getSerializableExtra("SUBJECT")).getText());
		assertEquals(2, app().getShareIntValues(AppConstants.chooseSubjectIdKey)); // what paper/create posts
		// The filter's result is delivered with the intent home started it with. Home then shows
		// the subject and keeps the grade label.
		Shadows.shadowOf(home).receiveResult(toFilter, Activity.RESULT_OK, chosen);
		assertEquals("数学", text(home, R.id.subjectView));
		assertEquals("初中初一", text(home, R.id.gradePhaseView));

		home.findViewById(R.id.start_evaluation).performClick();
		assertEquals(EvaluationMoreActivity.class.getName(), Screens.next(home).getComponent().getClassName());
	}

	@Test
	public void nothingStartsWithoutASubject() throws Exception {
		Screens.logIn();
		EvaluationUserActivity home = Screens.open(EvaluationUserActivity.class, new Intent());
		home.findViewById(R.id.start_evaluation).performClick();
		// Without a subject, the start button only shows a toast and starts no paper screen.
		assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(home).getNextStartedActivity());

		// picking a new phase drops the subject: the filter refuses to hand back a phase alone
		FilterPhaseSubjectActivity filter = Screens.open(FilterPhaseSubjectActivity.class, new Intent());
		Screens.waitFor(() -> filter.phases.size() > 0);
		((GridView) filter.findViewById(R.id.subjectGrid)).performItemClick(null, 0, 0);
		((GridView) filter.findViewById(R.id.phaseGrid)).performItemClick(null, 2, 0);
		// Here the subject is tapped first and the phase second. The reverse order, in the next
		// test, is accepted.
		filter.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals("请选择阶段和科目", ShadowToast.getTextOfLatestToast());
		assertFalse(filter.isFinishing());
	}

	@Test
	public void aPhaseAndSubjectPickedWithNoneGivenComeBack() throws Exception {
		Screens.logIn();
		FilterPhaseSubjectActivity filter = Screens.open(FilterPhaseSubjectActivity.class, new Intent());
		Screens.waitFor(() -> filter.phases.size() > 0);
		((GridView) filter.findViewById(R.id.phaseGrid)).performItemClick(null, 2, 0);
		((GridView) filter.findViewById(R.id.subjectGrid)).performItemClick(null, 0, 0);
		filter.findViewById(R.id.activity_title_bar_right_tv).performClick();
		// Phase then subject is accepted, and the phase handed back is the one tapped at position
		// 2.
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
		assertEquals(((PhaseDetail) filter.phases.get(2)).getPhase().getId(),
				((PhaseDetail) Shadows.shadowOf(filter).getResultIntent().getSerializableExtra("PHASEDETAIL")).getPhase().getId());
	}

	@Test
	public void anAnsweredPaperIsHandedInAndScored() throws Exception {
		Screens.logIn("13800138001", "abc123");
		EvaluationMoreActivity paper = answerPaperFor80();
		// Handing in finishes the paper screen and starts the scorecard with the scored paper as
		// an extra.
		Intent scorecard = handIn(paper);

		assertEquals(TranscriptsActivity.class.getName(), scorecard.getComponent().getClassName());
		assertTrue(paper.isFinishing());
		MemberCouponCourseDetail result = (MemberCouponCourseDetail) scorecard
				.getSerializableExtra("MEMBERCOUPONCOURSEDETAIL");
		assertEquals(80, result.getPaperDetail().getPaper().getScore());
		JSONObject stored = paperOnServer(paper);
		assertEquals(1, stored.getJSONObject("paper").getIntValue("status"));
		JSONObject answers = stored.getJSONObject("answers");
		// A fill-in answer is stored as its blanks joined by <br/>, so -3 and 6 become "-3<br/>6".
		assertEquals("-3<br/>6", answers.getJSONObject("Q3").getString("answer"));
		// is_right holds 1 for right and 2 for wrong. A handed-in paper's status is 1.
		assertEquals(1, answers.getJSONObject("Q3").getIntValue("is_right"));
		assertEquals("C", answers.getJSONObject("Q2").getString("answer"));
		assertEquals(2, answers.getJSONObject("Q2").getIntValue("is_right"));
	}

	@Test
	public void anUnfinishedPaperAsksBeforeItIsHandedIn() throws Exception {
		Screens.logIn("13800138001", "abc123");
		// Q3 with one blank of two filled, Q6 untouched
		EvaluationMoreActivity paper = answerPaper("B", "A", "-3|", "C");
		// With Q3 half filled and Q6 blank, hand-in asks first. Nothing is sent until the dialog
		// is confirmed, so the status is still 0.
		paper.findViewById(R.id.activity_title_bar_right_tv).performClick();
		Screens.settle();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("还有题目没有作答，确定要提交吗？", ((TextView) ask.findViewById(R.id.dialog_info)).getText().toString());
		assertEquals(0, paperOnServer(paper).getJSONObject("paper").getIntValue("status"));

		ask.findViewById(R.id.dialog_sure).performClick();
		assertEquals(TranscriptsActivity.class.getName(), Screens.next(paper).getComponent().getClassName());
		JSONObject answers = paperOnServer(paper).getJSONObject("answers");
		// Q6, left blank, is stored with is_right 2, the same as a wrong answer.
		assertEquals(2, answers.getJSONObject("Q6").getIntValue("is_right"));
		assertEquals(20 + 20 + 25, paperOnServer(paper).getJSONObject("paper").getIntValue("score"));
	}

	@Test
	public void theScorecardShowsTheScoreItsBandAndEachAnswersMark() throws Exception {
		Screens.logIn("13800138001", "abc123");
		TranscriptsActivity card = Screens.open(TranscriptsActivity.class, handIn(answerPaperFor80()));
		assertEquals("80", text(card, R.id.score));
		// A score of 80 reaches the scorecard's highest band.
		assertEquals("成绩优秀，继续保持！", text(card, R.id.grade));
		GridView numbers = card.findViewById(R.id.question);
		assertEquals(5, numbers.getAdapter().getCount());
		View q1 = numbers.getAdapter().getView(0, null, numbers), q2 = numbers.getAdapter().getView(1, null, numbers);
		// Each number cell's background marks right or wrong. Q2 is the wrong one and carries the
		// label 2.
		assertEquals(R.drawable.question_number_correct, backgroundOf(q1.findViewById(R.id.question_number)));
		assertEquals(R.drawable.question_number_wrong, backgroundOf(q2.findViewById(R.id.question_number)));
		assertEquals("2", ((TextView) q2.findViewById(R.id.question_number)).getText().toString());
	}

	@Test
	public void theCouponIsOfferedForTheFirstPaperOnly() throws Exception {
		Screens.logIn("13800138002", "abc123");
		Screens.open(TranscriptsActivity.class, handIn(answerPaperFor80()));
		// couponOffers counts every TranscriptDialog shown during the test, so a count still at 1
		// after a second paper means no second offer was made.
		assertEquals(1, couponOffers());
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("测评奖励券", ((TextView) offer.findViewById(R.id.name)).getText().toString());

		TranscriptsActivity second = Screens.open(TranscriptsActivity.class, handIn(answerPaperFor80()));
		assertEquals("80", text(second, R.id.score));
		assertEquals(1, couponOffers());
	}

	private static long couponOffers() {
		// This counts all dialogs shown so far in the test, not just the latest one.
		return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TranscriptDialog).count();
	}

	@Test
	public void aRecommendedCourseOpensTheCourseListAndClosesTheTest() throws Exception {
		Screens.logIn("13800138001", "abc123");
		TranscriptsActivity card = Screens.open(TranscriptsActivity.class, handIn(answerPaperFor80()));
		ListAdapter courses = ((android.widget.ListView) card.findViewById(R.id.courseList)).getAdapter();
		View row = courses.getView(0, null, null);
		assertEquals("初一数学寒假冲刺", ((TextView) row.findViewById(R.id.text_grade)).getText().toString());
		assertEquals("报名", ((TextView) row.findViewById(R.id.text_report)).getText().toString());
		row.findViewById(R.id.text_report).performClick();

		Intent toCourses = Screens.next(card);
		assertEquals(CourseActivity.class.getName(), toCourses.getComponent().getClassName());
		// Enrolling gives the course list the id of the course to preselect, 104 here, and closes
		// the scorecard.
		assertEquals(104, toCourses.getIntExtra(CourseActivity.extraChooseCourseId, 0));
		assertTrue(card.isFinishing());
		// back on the test's home, which the enrolment path leaves
		EvaluationUserActivity home = Screens.open(EvaluationUserActivity.class, new Intent());
		// Opened afterwards, the home finishes at once, and the flag reads false after that
		// opening.
		assertTrue(home.isFinishing());
		assertFalse(app().getShareBooleanValues(AppConstants.evaluationIntoCourseKey));
	}

	@Test
	public void theScorecardShowsTheAnswersAndStartsAnotherTest() throws Exception {
		Screens.logIn("13800138001", "abc123");
		TranscriptsActivity card = Screens.open(TranscriptsActivity.class, handIn(answerPaperFor80()));
		card.findViewById(R.id.transcripts_answer_btn).performClick();
		Intent toAnswers = Screens.next(card);
		EvaluationAnswerActivity answers = Screens.open(EvaluationAnswerActivity.class, toAnswers);
		PullToRefreshListView list = answers.findViewById(R.id.lv_question_evaluation);
		ListAdapter rows = list.getRefreshableView().getAdapter();
		// The rows are built first and settle runs after, so anything they queued is done before
		// their text and icons are read.
		View right = rows.getView(1, null, null), wrong = rows.getView(2, null, null); // after the list's header row
		Screens.settle();
		assertEquals("第2题", ((TextView) wrong.findViewById(R.id.title_num)).getText().toString());
		assertEquals(R.drawable.right, backgroundOf(right.findViewById(R.id.result_icon)));
		assertEquals(R.drawable.no_right, backgroundOf(wrong.findViewById(R.id.result_icon)));

		card.findViewById(R.id.transcripts_next_btn).performClick();
		assertEquals(EvaluationMoreActivity.class.getName(), Screens.next(card).getComponent().getClassName());
		// Starting another test leaves the application with no cached question details from this
		// paper.
		assertNull(app().getPaperQuestionDetails());
		assertTrue(card.isFinishing());
	}

	@Test
	public void theHistoryShowsTheRateAndEachPaperOpensItsAnswers() throws Exception {
		// a classmate who takes no other paper in these tests: one paper, 4 of 5 right
		Screens.logIn("13800138003", "abc123");
		handIn(answerPaperFor80());
		EvaluationUserActivity home = Screens.open(EvaluationUserActivity.class, new Intent());
		// The record button is enabled now that this account has a paper.
		assertTrue(home.findViewById(R.id.history_record).isEnabled());
		home.findViewById(R.id.history_record).performClick();
		PaperHistoryRecordActivity history = Screens.open(PaperHistoryRecordActivity.class, Screens.next(home));
		Screens.waitFor(() -> history.paperHistory.size() > 0);

		View header = history.headerLayout;
		assertEquals(View.VISIBLE, header.getVisibility());
		// The header shows the rate as a bare percentage: 4 of 5 right gives 80, with the count of
		// right answers beside it.
		assertEquals("80", ((TextView) header.findViewById(R.id.percentView)).getText().toString());
		assertEquals("正确：4", ((TextView) header.findViewById(R.id.rightCountView)).getText().toString());
		// 80 is 良好 in the list, whose bands are 60 and 90 (the scorecard's are 60 and 80)
		View row = history.recordAdapter.getView(0, null, null);
		assertEquals("80", ((TextView) row.findViewById(R.id.scoreText)).getText().toString());
		assertEquals("良好", ((TextView) row.findViewById(R.id.subText)).getText().toString());

		// The click at position 2 opens the answers of the paper handed in above and fills the
		// application's cached question details with its five questions.
		history.listView.getRefreshableView().performItemClick(null, 2, 0);
		Intent toAnswers = Screens.next(history);
		assertEquals(EvaluationAnswerActivity.class.getName(), toAnswers.getComponent().getClassName());
		assertEquals(5, app().getPaperQuestionDetails().size());
	}
}
