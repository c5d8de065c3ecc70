/*
 * Exercises the homework screens of class C1, subject 2, against ApiServer: the list, a homework's
 * paged questions, handing it in, the ranking it feeds, and a gallery photo answer. Every test
 * starts from openList, which logs a phone in, saves class_id C1 in the application's shared
 * values and builds HomeworkActivity with the subject extra. tapState then taps a row's state
 * button and returns the started intent, which open builds into HomeworkDetailActivity. Results
 * are checked on screen and in ApiServer's JSON data, located by record.
 */
package com.ixsalin.activity.mycourse;

import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.list;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.rowText;
import static com.ixsalin.activity.mycourse.MyCourseTwoActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.app.BaseApplication;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.widget.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** A course's homework (class C1, subject 2): the list, a homework's pages, handing it in, a photo answer. */
@RunWith(AppTestRunner.class)
public class HomeworkActivityTest {

	/** The homework list as the course detail opens it, with class C1 saved by the course row. */
	private static HomeworkActivity openList(String phone) throws Exception {
		Screens.logIn(phone, Screens.PASSWORD);
		((BaseApplication) RuntimeEnvironment.getApplication()).setShareValues("class_id", "C1");
		HomeworkActivity screen = Robolectric.buildActivity(HomeworkActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class)
						.putExtra(HomeworkActivity.SUBJECT_ID_KEY, 2)).setup().get();
		Screens.settle();
		return screen;
	}

	/** Taps the state button of the list's row (newest first: H3, H2, H1). */
	private static Intent tapState(HomeworkActivity screen, int row) throws Exception {
		ListView list = list(screen, 2131689603);
		// Position 0 is a header, so positions 1, 2 and 3 are H3, H2 and H1; the first test checks
		// that 3 gives H1.
		list.getAdapter().getView(row, null, list).findViewById(R.id.stateView).performClick();
		// Returns the intent the tap started, which callers hand to open or inspect for its h_id
		// and h_status extras.
		return Screens.next(screen);
	}

	private static HomeworkDetailActivity open(Intent intent) throws Exception {
		HomeworkDetailActivity homework = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
		Screens.settle();
		return homework;
	}

	private static JSONObject record(int member, String homework) {
		// Scans ApiServer's studentHomeworks for the member and homework id and returns null on no
		// match. Callers dereference the result directly, so a missing record fails as a
		// NullPointerException.
		for (Object o : ApiServer.shared().data().getJSONArray("studentHomeworks")) {
			JSONObject rec = (JSONObject) o;
			if (rec.getIntValue("member_id") == member && homework.equals(rec.getString("H_id")))
				return rec;
		}
		return null;
	}

	@Test
	public void theListShowsTheClassHomeworkAndItsStateButtonOpensIt() throws Exception {
		HomeworkActivity screen = openList(Screens.PHONE);
		assertEquals("课后作业", title(screen));
		ListView list = list(screen, 2131689603);
		// Four adapter rows: the header and the class's three homeworks.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("整式化简练习", rowText(list, 1, R.id.titleView));
		assertEquals("老师：王老师", rowText(list, 1, R.id.teacherView));
		assertEquals("待做", rowText(list, 1, R.id.nameView));
		Intent intent = tapState(screen, 3);
		assertEquals(HomeworkDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("H1", intent.getStringExtra("h_id"));
		assertEquals(9, intent.getIntExtra("h_status", 0));
	}

	@Test
	public void aMarkedHomeworkShowsOnePagePerQuestionAndCannotBeHandedIn() throws Exception {
		HomeworkDetailActivity homework = open(tapState(openList(Screens.PHONE), 3));
		assertEquals("课后作业(1/4)", title(homework));
		// A marked homework offers no hand-in, so the title bar's right text must not be visible.
		assertTrue(((TitleBarView) homework.findViewById(R.id.titleBar)).getRightTv().getVisibility() != View.VISIBLE);
		ViewPager pages = homework.findViewById(R.id.homeworkDetailViewPager);
		assertEquals(4, pages.getAdapter().getCount());
		// After the page change the title is matched with full-width parentheses, unlike the ASCII
		// ones asserted on opening.
		pages.setCurrentItem(1);
		assertEquals("课后作业（2/4）", title(homework));
	}

	@Test
	public void handingInSendsTheHomeworkAndASecondHandInIsRefused() throws Exception {
		// classmate 小丽 (member 4) hands in H3
		HomeworkActivity screen = openList("13800138003");
		// For this member, row 1 (H3) carries status 1, and the detail then shows the 交作业 hand-in
		// text.
		Intent intent = tapState(screen, 1);
		assertEquals(1, intent.getIntExtra("h_status", 0));
		HomeworkDetailActivity homework = open(intent);
		TitleBarView bar = homework.findViewById(R.id.titleBar);
		assertEquals("交作业", bar.getRightTv().getText().toString());
		bar.getRightTv().performClick();
		// Handing in asks for confirmation through a dialog; its own sure button sends the
		// request, and settle lets the reply produce the toast.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getWindow().findViewById(R.id.dialog_sure).performClick();
		Screens.settle();
		assertEquals("交作业成功", ShadowToast.getTextOfLatestToast());
		assertTrue(homework.isFinishing());
		// ApiServer now holds status 3 for member 4's H3.
		assertEquals(3, record(4, "H3").getIntValue("status"));

		// Reopening from the same intent, whose status extra is still 1, lets the hand-in be tried
		// again. This time the toast says it was already handed in, and the screen stays open.
		HomeworkDetailActivity again = open(intent);
		((TitleBarView) again.findViewById(R.id.titleBar)).getRightTv().performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(R.id.dialog_sure).performClick();
		Screens.settle();
		assertEquals("作业已经提交过了", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
	}

	@Test
	public void aRankingLeavesOutScoresUnder50AndShowsNoRankWhenNoneIsLeft() throws Exception {
		// 小丽 (member 4) hands H2 in blank: it scores 0, the only mark of H2
		HomeworkDetailActivity homework = open(tapState(openList("13800138003"), 2));
		((TitleBarView) homework.findViewById(R.id.titleBar)).getRightTv().performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(R.id.dialog_sure).performClick();
		Screens.settle();
		// A blank hand-in stores the score as the string "0" in ApiServer's data.
		assertEquals("0", record(4, "H2").getString("scores"));

		// Opened directly with class C1 in the same extra that ProcessCourseDetail passes to this
		// screen.
		SmartStudentActivity ranking = Robolectric.buildActivity(SmartStudentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SmartStudentActivity.class)
						.putExtra(com.ixsalin.activity.myhomework.MyHomeWork.classIdExtra, "C1")).setup().get();
		Screens.settle();
		ranking.findViewById(R.id.smart_student_marquee_view).performClick();
		// Tapping the marquee opens a popup listing H3, H2 and H1, newest first, so choice 1 is
		// H2.
		ListView choices = ranking.popupWindow.getContentView().findViewById(R.id.list_select);
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		Screens.settle();
		assertEquals("第2讲课后作业", ((TextView) ranking.findViewById(R.id.smart_student_marquee_view)).getText()
				.toString());
		// H2's only mark is 0, under the 50 cut-off, so no student is ranked: a single adapter row
		// remains and the no-data view replaces the content layout.
		assertEquals(1, list(ranking, R.id.smart_student_list_view).getAdapter().getCount());
		assertEquals(View.GONE, ranking.contentLayout.getVisibility());
		assertEquals(View.VISIBLE, ranking.findViewById(R.id.common_nodata_data).getVisibility());
		assertEquals("暂无排名", ((TextView) ranking.findViewById(R.id.common_nodata_info)).getText().toString());
	}

	@Test
	public void aPhotoFromTheGalleryIsCroppedAndSentAsTheQuestionsAnswer() throws Exception {
		// classmate 小刚 (member 3) answers H3's third question (Q7, a worked answer) with a photo
		HomeworkDetailActivity homework = open(tapState(openList("13800138002"), 1));
		ViewPager pages = homework.findViewById(R.id.homeworkDetailViewPager);
		// Index 2 is the third question. Settle lets the pager lay out its pages before they are
		// searched.
		pages.setCurrentItem(2);
		Screens.settle();
		// A ViewPager's children need not follow page order, so the page is picked by its question
		// text. If none matches, page stays null and the next line throws.
		View page = null;
		for (int i = 0; i < pages.getChildCount(); i++)
			if (((TextView) pages.getChildAt(i).findViewById(R.id.question_content_textview)).getText().toString()
					.contains("拍照上传"))
				page = pages.getChildAt(i);
		GridView attachments = page.findViewById(R.id.question_subjective).findViewById(R.id.attachList);
		// Before any answer the grid has one cell. Tapping it opens a choice dialog, and item 1
		// leads to the gallery pick asserted below.
		assertEquals(1, attachments.getAdapter().getCount());
		attachments.getAdapter().getView(0, null, attachments).findViewById(R.id.homework_imageItem).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);

		ShadowActivity shadow = Shadows.shadowOf(homework);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// The pick is started for result with request code 2. Answering it with a file URI makes
		// the screen start the crop with request code 3.
		assertEquals(2, pick.requestCode);
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		// A real 40 by 30 PNG is written so that the picked file can be decoded.
		writePicture(picture);
		shadow.receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		// the crop app writes its result into the file it was handed
		writePicture(homework.photoHelper.getmSaveFile());
		// The crop result intent is empty, so the screen must read the picture from photoHelper's
		// save file written just above.
		shadow.receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
		// The upload finishes asynchronously, so the test waits until the grid shows the new
		// picture beside the first cell.
		Screens.waitFor(() -> attachments.getAdapter().getCount() == 2);

		assertEquals(2, attachments.getAdapter().getCount());
		// Sums the attachments ApiServer received for member 3's answer to Q7 of H3; exactly one
		// means the photo was sent once.
		int sent = 0;
		for (Object o : ApiServer.shared().data().getJSONArray("userAnswers")) {
			JSONObject answer = (JSONObject) o;
			if (answer.getIntValue("member_id") == 3 && "H3".equals(answer.getString("H_id"))
					&& "Q7".equals(answer.getString("Q_id")))
				sent += answer.getJSONArray("attachs").size();
		}
		assertEquals(1, sent);
	}

	private static void writePicture(File file) throws Exception {
		// Creates the parent directory first, since FileOutputStream cannot create a file in a
		// missing directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect here.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
