/*
 * Handles the server reply after a homework option is submitted. onStart opens the host activity's
 * answer dialog, and either reply closes it, so the cell's context must be a
 * HomeworkDetailActivity. On success it stores the returned answer on the ChooseCell and passes it
 * to the cell's adapter. It then styles the clicked option's text view from the multiSelect flag
 * that ChooseClickListener set before submitting.
 */
package com.ixsalin.widget;

import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.mycourse.HomeworkDetailActivity;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.UserAnswerDetail;
import com.lidroid.xutils.exception.HttpException;

class AnswerCallback implements ResponseCallback<UserAnswerDetail> {
	final ChooseCell chooseCell;
	final int index;
	final TextView textView;

	AnswerCallback(ChooseCell chooseCell, int index, TextView textView) {
		this.chooseCell = chooseCell;
		this.index = index;
		this.textView = textView;
	}

	@Override
	public void onErrorResponse(HttpException err) {
		((HomeworkDetailActivity) chooseCell.getContext()).dissAnswerDialog();
		((HomeworkDetailActivity) chooseCell.getContext()).showToast(R.string.personal_avatar_upload_fail);
	}

	@Override
	public void onResponse(ApiResponse<UserAnswerDetail> response) {
		((HomeworkDetailActivity) chooseCell.getContext()).dissAnswerDialog();
		if (response.isSuccess()) {
			UserAnswerDetail mDetail = response.getData();
			chooseCell.answer = mDetail.getUserAnswer().getAnswer();
			chooseCell.adapter.setmCurChoose(chooseCell.answer);
			// -1 means the click should not move the chosen position; ChooseClickListener passes
			// it for multiple-choice and other question types.
			if (index != -1) {
				chooseCell.setChoose(index);
			}
			if (chooseCell.multiSelect) {
				textView.setBackgroundResource(R.drawable.evaluation_item_selected);
				textView.setTextColor(chooseCell.getContext().getResources().getColor(R.color.option_text_selected));
			} else {
				textView.setBackgroundResource(R.drawable.evaluation_item_normal);
				textView.setTextColor(chooseCell.getContext().getResources().getColor(R.color.option_text_normal));
			}
		}
	}

	@Override
	public void onStart(String url) {
		((HomeworkDetailActivity) chooseCell.getContext()).initAnswerDialog();
	}
}
