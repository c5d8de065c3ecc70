/*
 * Drives the homework screens end to end against the stub API server. Each test logs in and opens
 * the class list, a class's record, a homework, the scorecard or the analysis through Screens, and
 * waits for the list it needs to load. It then asserts on row views built straight from the
 * adapters and on the intents that taps start. Screens.next only hands back a started intent, so
 * the test opens the next screen itself. Row helpers find entries by name and add the list's
 * header rows when tapping, since performItemClick counts headers and adapter positions do not.
 * Hand-ins are checked on screen and in the stub server's JSON tables.
 */
package com.ixsalin.activity.myhomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.activity.main.MainActivity;
import com.ixsalin.activity.mycourse.SmartStudentActivity;
import com.ixsalin.model.HomeworkDetail;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * 我的作业: the class list, a class's homework record, doing and handing in a homework, the
 * scorecard, its comments and the marked analysis. Homework is handed in only by classmates
 * 13800138001 (H3) and 13800138002 (H2); the seed student's records are only read.
 */
@RunWith(AppTestRunner.class)
public class MyHomeworkTest {

	/**
	 * Reads the text of the TextView with this id under root. It fails with a NullPointerException
	 * if the id is absent, or a ClassCastException if the view is not a TextView.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the view's background was created from, read through its Robolectric
	 * shadow, so a test can compare it with an R.mipmap id.
	 */
	private static int backgroundOf(View view) {
		return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Opens the class list with an empty intent and blocks until homeworkList holds at least one
	 * class, meaning the list request has come back.
	 */
	private static MyHomeWork classList() throws InterruptedException {
		MyHomeWork list = Screens.open(MyHomeWork.class, new Intent());
		Screens.waitFor(() -> list.homeworkList.size() > 0);
		return list;
	}

	/**
	 * Linear search by class name that returns the first match's adapter index. With no match it
	 * fails the test, using the name as the message.
	 */
	private static int classAt(MyHomeWork list, String name) {
		for (int i = 0; i < list.homeworkList.size(); i++)
			if (name.equals(list.homeworkList.get(i).getClasses().getName()))
				return i;
		throw new AssertionError(name);
	}

	private static View classRow(MyHomeWork list, String name) {
		// Binds a fresh row with no convertView and no parent, so the result depends only on the
		// adapter's data for that index.
		return list.adapter.getView(classAt(list, name), null, null);
	}

	private static void tapClass(MyHomeWork list, String name) { // after the list's pull header
		// Example: a class at adapter index 1 is clicked at list position 2.
		list.homeworkListView.getRefreshableView().performItemClick(null, classAt(list, name) + 1, 0);
	}

	/**
	 * Opens the record screen for the given intent and waits until its records list is non-empty.
	 */
	private static HomeworkRecordActivity record(Intent intent) throws InterruptedException {
		HomeworkRecordActivity record = Screens.open(HomeworkRecordActivity.class, intent);
		Screens.waitFor(() -> record.records.size() > 0);
		return record;
	}

	/**
	 * Same search as classAt, over the homework names in the record.
	 */
	private static int homeworkAt(HomeworkRecordActivity record, String name) {
		for (int i = 0; i < record.records.size(); i++)
			if (name.equals(record.records.get(i).getHomework().getName()))
				return i;
		throw new AssertionError(name);
	}

	private static View homeworkRow(HomeworkRecordActivity record, String name) {
		return record.adapter.getView(homeworkAt(record, name), null, null);
	}

	private static void tapHomework(HomeworkRecordActivity record, String name) { // after the pull and stats headers
		// Example: a homework at adapter index 0 is clicked at list position 2.
		record.listView.getRefreshableView().performItemClick(null, homeworkAt(record, name) + 2, 0);
	}

	/**
	 * Waits on answerList rather than on the screen, so the questions have loaded before any row
	 * is scrolled to.
	 */
	private static MakeHomeWorkActivity homework(Intent intent) throws InterruptedException {
		MakeHomeWorkActivity make = Screens.open(MakeHomeWorkActivity.class, intent);
		Screens.waitFor(() -> make.answerList.size() > 0);
		return make;
	}

	/**
	 * Sets only the homework id. No class id or status extra is sent.
	 */
	private static MakeHomeWorkActivity homework(String id) throws InterruptedException {
		return homework(new Intent().putExtra(MyHomeWork.homeworkIdExtra, id));
	}

	/** Scrolls the list to a question's row (after the pull and homework headers), so its answer cells exist. */
	private static View question(MakeHomeWorkActivity make, int position) throws InterruptedException {
		ListView list = make.listView.getRefreshableView();
		// The ListView keeps child views only for visible rows, so the row is brought into view
		// first.
		list.setSelection(position + 2);
		// settle lets the list lay out after setSelection. Without it getChildAt could still see
		// the old children.
		Screens.settle();
		// Child indexes count from the first visible row. Example: question 2 is list position 4,
		// and with position 3 first visible it is child 1.
		return list.getChildAt(position + 2 - list.getFirstVisiblePosition());
	}

	/** Types into a fill-in's two blanks: the cells the question's row shows, kept with its state. */
	private static void fillIn(MakeHomeWorkActivity make, int position, String first, String second)
			throws InterruptedException {
		View row = question(make, position);
		// The answer cell kept in answerMap for this question, not one found in the row.
		View cell = make.answerMap.get(position).getQuestionNumberCells().get(0);
		// Checks that the kept cell is now attached to the row on screen, so typing into it is
		// what the user would see.
		assertEquals(row.findViewById(R.id.stemContainer), cell.getParent());
		for (EditText blank : new EditText[] { cell.findViewById(R.id.spoken_question_et_input_left),
				cell.findViewById(R.id.spoken_question_et_input_right) }) {
			assertTrue(blank.requestFocus()); // the blank typed before loses focus, and the cells read their text then
			// Left blank gets first, right blank gets second.
			blank.setText(blank.getId() == R.id.spoken_question_et_input_left ? first : second);
		}
	}

	private static void submit(MakeHomeWorkActivity make) throws InterruptedException {
		// The title bar's right text is the hand-in button.
		make.findViewById(R.id.activity_title_bar_right_tv).performClick();
		// The wait covers both outcomes the tests expect: the screen finishing, or an alert being
		// shown.
		Screens.waitFor(() -> make.isFinishing() || ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing());
		// settle lets work posted after the hand-in, such as a toast or the result code, run
		// before the test asserts.
		Screens.settle();
	}

	/** What the latest alert says: its title and its text (these alerts put the server's message in the title). */
	private static String alertText() {
		Dialog alert = ShadowDialog.getLatestDialog();
		// Title and text are joined with "|", so callers match the title part with contains and
		// the text part with endsWith.
		return ((TextView) alert.findViewById(R.id.dialog_title)).getText() + "|"
				+ ((TextView) alert.findViewById(R.id.dialog_info)).getText();
	}

	/**
	 * Returns the first row of the stub server table for this member and homework, and for this
	 * question too unless question is null. Returns null when none matches, which shows that
	 * nothing was stored.
	 */
	private static JSONObject stored(String table, int member, String homework, String question) {
		for (Object o : ApiServer.shared().data().getJSONArray(table)) {
			JSONObject row = (JSONObject) o;
			if (row.getIntValue("member_id") == member && homework.equals(row.getString("H_id"))
					&& (question == null || question.equals(row.getString("Q_id"))))
				return row;
		}
		return null;
	}

	@Test
	public void theHomeworkTileListsTheClassesWithTheirNewWork() throws Exception {
		Screens.onWifi();
		MainActivity main = Screens.open(MainActivity.class, Screens.logIn());
		// The menu_notice button is the one whose click starts MyHomeWork here.
		main.findViewById(R.id.menu_notice).performClick();
		Intent started = Screens.next(main);
		assertEquals(MyHomeWork.class.getName(), started.getComponent().getClassName());
		MyHomeWork list = Screens.open(MyHomeWork.class, started);
		Screens.waitFor(() -> list.homeworkList.size() > 0);

		// Exactly two classes for the seed student.
		assertEquals(2, list.homeworkList.size());
		View c1 = classRow(list, "初一数学提高班"), c2 = classRow(list, "初一数学暑期衔接班");
		// C1 holds H1, newly marked and unread; C2 only H4, marked and read
		assertEquals(View.VISIBLE, c1.findViewById(R.id.tv_has_new).getVisibility());
		// A class with no unread marked work hides the new badge.
		assertEquals(View.GONE, c2.findViewById(R.id.tv_has_new).getVisibility());
		// It also hides the undone button.
		assertEquals(View.GONE, c2.findViewById(R.id.ll_undonewvg).getVisibility());
	}

	@Test
	public void theUndoneButtonOpensTheClasssFirstUndoneHomework() throws Exception {
		Screens.logIn("13800138001", "abc123"); // H1 stays undone: it is past its end time
		MyHomeWork list = classList();
		View c1 = classRow(list, "初一数学提高班");
		assertEquals(View.VISIBLE, c1.findViewById(R.id.tv_has_new).getVisibility());
		// The undone button starts the homework screen directly, carrying both the class id and
		// the homework id.
		c1.findViewById(R.id.ll_undonewvg).performClick();
		Intent toHomework = Screens.next(list);
		assertEquals(MakeHomeWorkActivity.class.getName(), toHomework.getComponent().getClassName());
		assertEquals("C1", toHomework.getStringExtra(MyHomeWork.classIdExtra));
		assertEquals("H1", toHomework.getStringExtra(MyHomeWork.homeworkIdExtra));
	}

	@Test
	public void aClassOpensItsRecordWithStatsRanksAndTheMarkedHomework() throws Exception {
		Screens.logIn();
		MyHomeWork list = classList();
		tapClass(list, "初一数学暑期衔接班");
		Intent toRecord = Screens.next(list);
		assertEquals(HomeworkRecordActivity.class.getName(), toRecord.getComponent().getClassName());
		assertEquals("C2", toRecord.getStringExtra(MyHomeWork.classIdExtra));
		assertEquals(2, toRecord.getIntExtra(MyHomeWork.statusExtra, 0)); // the class's own status

		HomeworkRecordActivity record = record(toRecord);
		View header = record.headerLayout;
		// A non-empty records list does not yet mean the header is filled. Wait for the first rank
		// name before reading the stats.
		Screens.waitFor(() -> text(header, R.id.rank_name1).length() > 0);
		assertEquals("100", text(header, R.id.percent_text)); // H4: 2 right, 0 wrong
		assertEquals("正确：2", text(header, R.id.correct_text));
		assertEquals("小刚", text(header, R.id.rank_name1)); // 100, 100 (小明), 50 (小红)
		assertEquals("小红", text(header, R.id.rank_name3));
		View h4 = homeworkRow(record, "衔接课作业");
		assertEquals("100", text(h4, R.id.homework_score_text));
		// A marked homework shows its score and hides the status text.
		assertEquals(View.GONE, h4.findViewById(R.id.homework_status_text).getVisibility());

		// The rank area starts the ranking screen for the same class.
		header.findViewById(R.id.rank_click_layout).performClick();
		Intent toRanks = Screens.next(record);
		assertEquals(SmartStudentActivity.class.getName(), toRanks.getComponent().getClassName());
		assertEquals("C2", toRanks.getStringExtra(MyHomeWork.classIdExtra));

		tapHomework(record, "衔接课作业");
		Intent toScorecard = Screens.next(record);
		assertEquals(TranscriptActivity.class.getName(), toScorecard.getComponent().getClassName());
		// The scorecard gets the whole HomeworkDetail as a serializable extra, not just an id.
		assertEquals("H4", ((HomeworkDetail) toScorecard.getSerializableExtra("HOMEWORKDETAIL")).getHomework().getId());
		assertNull(toScorecard.getStringExtra(MyHomeWork.homeworkIdExtra)); // read before: no notice to clear
	}

	@Test
	public void theScorecardShowsTheResultAndOpensCommentsAndAnalysis() throws Exception {
		Screens.logIn();
		MyHomeWork list = classList();
		tapClass(list, "初一数学暑期衔接班");
		HomeworkRecordActivity record = record(Screens.next(list));
		tapHomework(record, "衔接课作业");
		// The scorecard is opened from the intent the record's tap started.
		TranscriptActivity card = Screens.open(TranscriptActivity.class, Screens.next(record));

		View screen = card.getWindow().getDecorView();
		assertEquals("100", text(screen, R.id.progress_rate));
		assertEquals("答对 2 题", text(screen, R.id.count_right));
		assertEquals("100", text(screen, R.id.score_value));
		assertEquals("100", text(screen, R.id.point_value));
		assertEquals("完成得很好", text(screen, R.id.teacher_comment));

		// Both buttons are tapped on the same card. Screens.next takes each started intent in
		// turn.
		card.findViewById(R.id.comment_btn).performClick();
		Intent toComments = Screens.next(card);
		assertEquals(HomeworkCommentActivity.class.getName(), toComments.getComponent().getClassName());
		HomeworkCommentActivity comments = Screens.open(HomeworkCommentActivity.class, toComments);
		assertEquals("完成得很好", text(comments.getWindow().getDecorView(), R.id.teacher_comment));

		card.findViewById(R.id.myhomework_transcript_selectanalysis_tv).performClick();
		Intent toAnalysis = Screens.next(card);
		assertEquals(HomeWorkAnalysisActivity.class.getName(), toAnalysis.getComponent().getClassName());
		assertEquals("H4", toAnalysis.getStringExtra(MyHomeWork.homeworkIdExtra));
		// The scorecard passes status 9 to the analysis, the marked status the next test also
		// uses.
		assertEquals(9, toAnalysis.getIntExtra(MyHomeWork.statusExtra, 0));
	}

	@Test
	public void onlyMarkedHomeworkShowsEachAnswerRightOrWrong() throws Exception {
		Screens.logIn();
		// H1, marked: Q4 right (is_right 2), Q5 wrong (1)
		Intent marked = new Intent().putExtra(MyHomeWork.homeworkIdExtra, "H1").putExtra(MyHomeWork.statusExtra, 9);
		HomeWorkAnalysisActivity analysis = Screens.open(HomeWorkAnalysisActivity.class, marked);
		// The analysis loads four questions for H1.
		Screens.waitFor(() -> analysis.homeWorkList.size() == 4);
		View q4 = analysis.adapter.getView(0, null, null), q5 = analysis.adapter.getView(1, null, null);
		// settle runs any binding the rows post before their backgrounds are read.
		Screens.settle();
		assertEquals(R.mipmap.ic_correct, backgroundOf(q4.findViewById(R.id.homework_correct_result_label)));
		assertEquals(R.mipmap.ic_wrong, backgroundOf(q5.findViewById(R.id.homework_correct_result_label)));
		// The correct-answer label shows the question's right option.
		assertEquals("C", text(q4, R.id.homework_correct_answer_label));

		// waiting to be marked (3): no marks
		HomeWorkAnalysisActivity waiting = Screens.open(HomeWorkAnalysisActivity.class,
				new Intent(marked).putExtra(MyHomeWork.statusExtra, 3));
		Screens.waitFor(() -> waiting.homeWorkList.size() == 4);
		View row = waiting.adapter.getView(0, null, null);
		Screens.settle();
		// With status 3 the result label is hidden, so no right or wrong is shown.
		assertEquals(View.GONE, row.findViewById(R.id.homework_correct_result_label).getVisibility());
	}

	/** The Q7 grid's add cell, then 拍照 (0: the test is the camera) or 从相册选择 (1: the gallery's reply), then the crop. */
	private static void addPhoto(MakeHomeWorkActivity make, int choice, Intent picked) throws Exception {
		// Photos come before the add cell in the grid, so the add cell's adapter position equals
		// the current attachment count. Example: with no photos it is position 0, with one it is
		// position 1.
		int before = make.answerList.get(2).getUserAnswerDetail().getAttachs().size();
		GridView photos = question(make, 2).findViewById(R.id.image_work_gridview);
		photos.getAdapter().getView(before, null, photos).findViewById(R.id.homework_imageItem).performClick();
		// Item 0 or 1 of the chooser dialog, as described above.
		Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
		Intent source = Screens.next(make);
		if (picked == null)
			writePicture(source.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// Answers the source with RESULT_OK; picked is null for the camera and the gallery's data
		// intent otherwise.
		Shadows.shadowOf(make).receiveResult(source, Activity.RESULT_OK, picked);
		Intent crop = Screens.next(make);
		// The crop reply is an empty intent, so the cropped picture must be written to the crop's
		// output uri first.
		writePicture(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Shadows.shadowOf(make).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// Done once the question holds exactly one more attachment.
		Screens.waitFor(() -> make.answerList.get(2).getUserAnswerDetail().getAttachs().size() == before + 1);
	}

	/**
	 * Decodes the fixed Base64 constant and writes those bytes to the uri's file path, replacing
	 * any file already there.
	 */
	private static void writePicture(Uri file) throws Exception {
		Files.write(new File(file.getPath()).toPath(), Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
	}

	@Test
	public void aHomeworkIsDoneWithAPhotoAndHandedIn() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera's photo goes there
		Screens.logIn("13800138001", "abc123"); // member 2
		MyHomeWork list = classList();
		tapClass(list, "初一数学提高班");
		HomeworkRecordActivity record = record(Screens.next(list));
		// Before the hand-in the row reads 未完成.
		assertEquals("未完成", text(homeworkRow(record, "整式化简练习"), R.id.homework_status_text));
		tapHomework(record, "整式化简练习");
		Intent toHomework = Screens.next(record);
		assertEquals("H3", toHomework.getStringExtra(MyHomeWork.homeworkIdExtra));
		MakeHomeWorkActivity make = homework(toHomework);

		// H3: Q4 choice, Q6 two blanks, Q7 answered with a photo taken (拍照) and one from the gallery
		question(make, 0).findViewById(R.id.optionCRow).performClick();
		// First photo via the camera path.
		addPhoto(make, 0, null);
		// Second photo via the gallery, answered with a content uri.
		addPhoto(make, 1, new Intent().setData(Uri.parse("content://media/1")));
		fillIn(make, 1, "5a", "4x"); // scrolled back: the blanks move to the row that shows them
		// The first attachment's path, the camera photo, kept to compare with the viewer's extra
		// and the stored answer.
		String photo = make.answerList.get(2).getUserAnswerDetail().getAttachs().get(0).getImagePath();
		GridView shown = question(make, 2).findViewById(R.id.image_work_gridview);
		assertEquals(3, shown.getAdapter().getCount()); // the photos, then the add cell
		// Tapping a photo cell, not the add cell, opens the viewer.
		shown.getAdapter().getView(0, null, shown).findViewById(R.id.homework_imageItem).performClick();
		Intent viewer = Screens.next(make);
		assertEquals(AddImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
		// The viewer gets the tapped photo's path.
		assertEquals(photo, viewer.getStringExtra("add_pics"));

		submit(make);
		assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(make).getResultCode());
		assertTrue(make.isFinishing());
		// The hand-in is stored with status 3, the status the record and analysis show as waiting
		// for marking.
		assertEquals(3, stored("studentHomeworks", 2, "H3", null).getIntValue("status"));
		JSONObject blanks = stored("userAnswers", 2, "H3", "Q6");
		// The two blanks are stored as one answer joined by "<br/>".
		assertEquals("5a<br/>4x", blanks.getString("answer"));
		// is_right 2 is the value the analysis shows as right.
		assertEquals(2, blanks.getIntValue("is_right"));
		JSONArray attachs = stored("userAnswers", 2, "H3", "Q7").getJSONArray("attachs");
		// Both photos are stored with the answer, the camera photo first.
		assertEquals(2, attachs.size());
		assertEquals(photo, attachs.getJSONObject(0).getString("imagePath"));

		// back on the record: the homework now waits for marking and opens its analysis
		Shadows.shadowOf(record).receiveResult(toHomework, Activity.RESULT_OK, null);
		Screens.waitFor(() -> "待批改".equals(text(homeworkRow(record, "整式化简练习"), R.id.homework_status_text)));
		View h3 = homeworkRow(record, "整式化简练习");
		assertEquals("待批改", text(h3, R.id.homework_status_text));
		// A homework waiting for marking hides its check image.
		assertEquals(View.GONE, h3.findViewById(R.id.homework_check_image).getVisibility());
		tapHomework(record, "整式化简练习");
		Intent toAnalysis = Screens.next(record);
		assertEquals(HomeWorkAnalysisActivity.class.getName(), toAnalysis.getComponent().getClassName());
		// The record passes status 3 to the analysis.
		assertEquals(3, toAnalysis.getIntExtra(MyHomeWork.statusExtra, 0));
	}

	@Test
	public void aLateOrSecondHandInIsRefusedAndOffersTheAnalysis() throws Exception {
		Screens.logIn("13800138002", "abc123"); // member 3
		// H1's end time has passed: -32
		MakeHomeWorkActivity late = homework("H1");
		question(late, 0).findViewById(R.id.optionCRow).performClick();
		// In H1 the blanks question is at index 2.
		fillIn(late, 2, "5a", "4x");
		submit(late);
		assertTrue(alertText().contains("已过作业截止时间，不能提交"));
		// Nothing was stored for member 3 on H1.
		assertNull(stored("studentHomeworks", 3, "H1", null));
		// Confirming the refusal opens the analysis with status 4.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		Intent toAnalysis = Screens.next(late);
		assertEquals(HomeWorkAnalysisActivity.class.getName(), toAnalysis.getComponent().getClassName());
		assertEquals("H1", toAnalysis.getStringExtra(MyHomeWork.homeworkIdExtra));
		assertEquals(4, toAnalysis.getIntExtra(MyHomeWork.statusExtra, 0));

		// H2 handed in (3), then opened again: told it waits for marking; handing in again: -35
		MakeHomeWorkActivity first = homework("H2");
		question(first, 0).findViewById(R.id.optionBRow).performClick();
		fillIn(first, 3, "5a", "4x");
		submit(first);
		// The first hand-in of H2 is accepted, so the screen finishes.
		assertTrue(first.isFinishing());
		MakeHomeWorkActivity again = homework("H2");
		// The reopened screen shows its alert by itself, so wait for a dialog before reading it.
		Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(alertText().contains("作业已提交，正在等待老师批改"));
		question(again, 0).findViewById(R.id.optionBRow).performClick();
		fillIn(again, 3, "5a", "4x");
		submit(again);
		assertTrue(alertText().contains("作业已提交，不能重复提交"));
		// A refused second hand-in leaves the screen open.
		assertFalse(again.isFinishing());
	}

	@Test
	public void unfinishedHomeworkIsNotHandedInAndLeavingAsksFirst() throws Exception {
		Screens.logIn();
		MakeHomeWorkActivity make = homework("H2"); // Q1 choice, Q5, Q8, Q6 two blanks; nothing is sent here
		// Upload requests in the server log before any hand-in. The count is compared again after
		// both attempts to show neither uploaded.
		long uploads = ApiServer.shared().log().stream().filter(l -> l.contains("homework/answer/upload")).count();
		submit(make);
		assertTrue(alertText().endsWith("|还有题目没有作答，确定要提交吗？"));
		// Dismissing, not confirming, keeps the unfinished hand-in from going ahead.
		ShadowDialog.getLatestDialog().dismiss();

		question(make, 0).findViewById(R.id.optionBRow).performClick();
		fillIn(make, 3, "5a", ""); // one blank of two
		submit(make);
		assertTrue(alertText().endsWith("|还有题目没有作答，确定要提交吗？"));
		ShadowDialog.getLatestDialog().dismiss();
		// Same upload count as before: neither refused attempt reached the server.
		assertEquals(uploads, ApiServer.shared().log().stream().filter(l -> l.contains("homework/answer/upload")).count());

		// The back key is sent straight to onKeyDown. The screen asks first and stays open until
		// dialog_sure is clicked.
		make.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(alertText().endsWith("|作业还没有提交，确定要退出吗？"));
		assertFalse(make.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		assertTrue(make.isFinishing());
	}
}
