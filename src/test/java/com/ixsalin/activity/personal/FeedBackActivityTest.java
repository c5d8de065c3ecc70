package com.ixsalin.activity.personal;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Feedback: sent to the server, or refused while empty. */
@RunWith(AppTestRunner.class)
public class FeedBackActivityTest {

	@Test
	public void feedbackIsSavedAndTheInputCleared() throws Exception {
		Screens.logIn();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		EditText input = feedback.findViewById(R.id.input_feedback);
		input.setText("希望增加夜间模式");
		feedback.findViewById(R.id.activity_title_bar_right_tv).performClick();
		Screens.waitFor(() -> input.getText().length() == 0);
		assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
		JSONArray saved = ApiServer.shared().data().getJSONArray("feedbacks");
		assertEquals("希望增加夜间模式", saved.getJSONObject(saved.size() - 1).getString("content"));
	}

	@Test
	public void emptyFeedbackIsRefused() throws Exception {
		Screens.logIn();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		int sent = ApiServer.shared().data().getJSONArray("feedbacks").size();
		feedback.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals(feedback.getString(R.string.feedback_not_empty), ShadowToast.getTextOfLatestToast());
		Screens.settle();
		assertEquals(sent, ApiServer.shared().data().getJSONArray("feedbacks").size());
	}
}
