package com.ixsalin.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;
import com.ixsalin.model.PhaseSubjectDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ApiServer;

/** The error book: the wrong answers of the first subject, each opening its detail. */
@RunWith(AppTestRunner.class)
public class MyErrorQuestionActivityTest {

	@Test
	public void listsTheWrongAnswersOfTheFirstSubjectAndOpensOne() throws Exception {
		Screens.logIn();
		MyErrorQuestionActivity errors = Robolectric.buildActivity(MyErrorQuestionActivity.class).setup().get();
		Screens.waitFor(() -> errors.questionAdapter != null && errors.questionAdapter.getCount() > 0);
		assertEquals("全部", errors.subjectTitle.getText().toString());
		errors.questionAdapter.getView(0, null, null).performClick();
		Intent detail = Screens.next(errors);
		assertEquals(MyErrorQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertNotNull(detail.getSerializableExtra("homeworkanswer"));
	}

	@Test
	public void aSubjectPickedInThePopupReloadsItsWrongAnswers() throws Exception {
		Screens.logIn();
		MyErrorQuestionActivity errors = Robolectric.buildActivity(MyErrorQuestionActivity.class).setup().get();
		Screens.waitFor(() -> errors.questionAdapter != null && errors.questionAdapter.getCount() > 0);
		errors.subjectTitle.performClick();
		assertTrue(errors.filterPopup.isShowing());
		int english = -1;
		for (int i = 0; i < errors.filterItems.size(); i++)
			if ("英语".equals(((PhaseSubjectDetail) errors.filterItems.get(i)).getSubject().getText()))
				english = i;
		((GridView) errors.popupView.findViewById(R.id.subject_grid)).performItemClick(null, english, 0);
		assertEquals("英语", errors.subjectTitle.getText().toString());
		assertFalse(errors.filterPopup.isShowing());
		int subject = errors.subjectId;
		Screens.waitFor(() -> ApiServer.shared().log().stream().anyMatch(
				line -> line.contains("homework/error/questions") && line.contains("subject_id=" + subject)));
		assertEquals(3, subject);
	}
}
