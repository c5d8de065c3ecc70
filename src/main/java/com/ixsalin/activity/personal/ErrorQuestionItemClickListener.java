/*
 * Opens MyErrorQuestionDetailActivity for one homework answer, placing the whole answer object in
 * the intent under "homeworkanswer". For putExtra to accept it, HomeworkAnswer must be
 * Serializable or Parcelable.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.view.View;

import com.ixsalin.model.HomeworkAnswer;

class ErrorQuestionItemClickListener implements View.OnClickListener {
	final ErrorQuestionAdapter adapter;
	final HomeworkAnswer answer;

	ErrorQuestionItemClickListener(ErrorQuestionAdapter adapter, HomeworkAnswer answer) {
		this.adapter = adapter;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				MyErrorQuestionDetailActivity.class);
		intent.putExtra("homeworkanswer", answer);
		adapter.context.startActivity(intent);
	}

}
