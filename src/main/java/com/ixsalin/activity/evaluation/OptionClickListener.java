/*
 * Handles every tap on the evaluation screen's answer options and its previous and next buttons,
 * writing straight into fields of the shared EvaluationActivity. An option tap clears all option
 * styles, records the letter in answerText, highlights the chosen option and enables the next
 * button. Navigation first saves the current answer with collectAnswers. It then moves
 * currentIndex within 0 to totalCount-1 and redraws, or submits the paper when next is pressed on
 * the last question.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.R;

class OptionClickListener implements View.OnClickListener {

    final EvaluationActivity activity;

    OptionClickListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Three view ids map to each letter, so a tap on any of the three views in a group selects
        // the same option: A sets option1, B option2, C option3 and D option4.
        switch (view.getId()) {
            case R.id.rl_option_a:
            case R.id.tv_topic_time:
            case R.id.tv_topic_option_a:
                // The reset runs first so that only one option at a time shows the selected
                // background and white text.
                activity.resetOptionStyles();
                activity.answerText = "A";
                activity.option1.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option1.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.rl_option_b:
            case R.id.tv_topic_score:
            case R.id.tv_topic_option_b:
                activity.resetOptionStyles();
                activity.answerText = "B";
                activity.option2.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option2.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.ll_header_left:
            case R.id.tv_topic_count:
            case R.id.tv_topic_option_c:
                activity.resetOptionStyles();
                activity.answerText = "C";
                activity.option3.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option3.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.ll_header_right:
            case R.id.tv_check_paper:
            case R.id.tv_topic_option_d:
                activity.resetOptionStyles();
                activity.answerText = "D";
                activity.option4.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option4.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.prev_button:
                //收集答案
                activity.collectAnswers();

                // Clamped at zero: on the first question, prev still saves the answer and redraws
                // the same question.
                if (activity.currentIndex > 0) {
                    activity.currentIndex--;
                }
                activity.showCurrentQuestion();
                break;
            case R.id.next_button:
                //收集答案
                activity.collectAnswers();

                // With totalCount 10, indexes 0 to 8 advance, and at index 9 the same tap submits
                // instead. highlightOptions runs before showCurrentQuestion here, but not on the
                // prev path.
                if (activity.currentIndex < activity.totalCount - 1) {
                    activity.currentIndex++;
                    activity.highlightOptions();
                    activity.showCurrentQuestion();
                } else {
                    activity.submitPaper();
                }
                break;
            default:
                break;
        }
    }

}
