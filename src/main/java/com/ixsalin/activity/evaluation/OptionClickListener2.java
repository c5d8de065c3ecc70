/*
 * Handles a tap on one of the four option rows of a choice question. It clears every label's
 * highlight and marks the tapped row's label as selected. It then records the letter twice: as the
 * question's StudentAnswer through saveAnswer, and in the QuestionItemState that
 * QuestionItemLoader reads to restore the highlight when the row is rebound.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.model.QuestionItemState;

public class OptionClickListener2 implements View.OnClickListener {
	/**
	 * This is the question's list position, used as the key into adapter.answerMap, not an option
	 * index.
	 */
	public int position;// 选择项的位置
	public ViewHolder holder;
	final QuestionListAdapter adapter;

	public OptionClickListener2(QuestionListAdapter adapter, ViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String answer="";
		 switch (v.getId()) {
		 case R.id.optionA_row:
			adapter.resetOptionStyles(holder);
			holder.optionALabel.setBackgroundResource(R.drawable.option_selected_shape);
			holder.optionALabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
			answer="A";
			break;
		case R.id.optionB_row:
			adapter.resetOptionStyles(holder);
			holder.optionBLabel.setBackgroundResource(R.drawable.option_selected_shape);
			holder.optionBLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
			answer="B";
			break;
		case R.id.optionC_row:
			adapter.resetOptionStyles(holder);
			holder.optionCLabel.setBackgroundResource(R.drawable.option_selected_shape);
			holder.optionCLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
			answer="C";
			break;
		case R.id.optionD_row:
			adapter.resetOptionStyles(holder);
			answer="D";
			holder.optionDLabel.setBackgroundResource(R.drawable.option_selected_shape);
			holder.optionDLabel.setTextColor(adapter.context.getResources().getColor(R.color.selectedTextColor));
			break;
		 }
		 // A tap on any other view leaves answer empty, so an empty answer is saved without
		 // changing any label.
		 adapter.saveAnswer(answer, position);
		((QuestionItemState) adapter.answerMap.get(position)).setAnswer(answer);
	}
}
