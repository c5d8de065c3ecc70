/*
 * Handles a tap on one of the four choice rows of a homework question. It clears all label styles
 * through the adapter, highlights the tapped label and maps the row to a letter A to D. The letter
 * is saved as the answer for the captured list position and also stored in that position's
 * QuestionItemState.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.model.QuestionItemState;

public class OptionClickListener implements View.OnClickListener{
	
		public AnswerViewHolder holder;
		public int position;
		final MakeHomeWorkAdapter adapter;

		public OptionClickListener(MakeHomeWorkAdapter adapter, AnswerViewHolder holder, int position){
			this.adapter = adapter;
			this.holder = holder;
			this.position = position;
		}
		
		@Override
		public void onClick(View view) {
			String answer = "";
			// The view id decides the letter. An id outside the four rows leaves the answer "" and
			// no highlight.
			switch (view.getId()) {
			case R.id.optionARow:

				adapter.resetOptionStyles(holder);
				
				holder.optionALabel
						.setBackgroundResource(R.drawable.bg_option_yes);
				holder.optionALabel.setTextColor(adapter.context.getResources().getColor(
						R.color.white));
				answer = "A";
				break;
			case R.id.optionBRow:
				
				adapter.resetOptionStyles(holder);

				holder.optionBLabel
						.setBackgroundResource(R.drawable.bg_option_yes);
				holder.optionBLabel.setTextColor(adapter.context.getResources().getColor(
						R.color.white));
				answer = "B";
				break;
			case R.id.optionCRow:
				
				adapter.resetOptionStyles(holder);

				holder.optionCLabel
						.setBackgroundResource(R.drawable.bg_option_yes);
				holder.optionCLabel.setTextColor(adapter.context.getResources().getColor(
						R.color.white));
				answer = "C";
				break;
			case R.id.optionDRow:
				
				adapter.resetOptionStyles(holder);

				answer = "D";
				holder.optionDLabel
						.setBackgroundResource(R.drawable.bg_option_yes);
				holder.optionDLabel.setTextColor(adapter.context.getResources().getColor(
						R.color.white));
				break;
			}
			// The answer is saved even when empty, replacing any earlier choice for this position.
			adapter.saveAnswer(answer, position);

			QuestionItemState itemState = adapter.answers.get(position);
			itemState.setAnswer(answer);
		}
	}
