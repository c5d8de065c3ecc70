/*
 * Handles the two transcript buttons. The answer button opens EvaluationAnswerActivity on top of
 * the transcript. The next button clears the paper questions stored in the app, opens
 * EvaluationMoreActivity and closes the transcript.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

/**
 * 成绩单界面的按钮点击事件
 */
class TranscriptsClickListener implements View.OnClickListener {
	final TranscriptsActivity activity;

	TranscriptsClickListener(TranscriptsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 查看答案
		case R.id.transcripts_answer_btn:
			activity.startActivity(new Intent(activity, EvaluationAnswerActivity.class));
			break;
		// 继续下一课
		case R.id.transcripts_next_btn:
			activity.app.setPaperQuestionDetails(null);
			Intent intent2 = new Intent(activity, EvaluationMoreActivity.class);
			activity.startActivity(intent2);
			activity.finish();
			break;
		default:
			break;
		}

	}
}
