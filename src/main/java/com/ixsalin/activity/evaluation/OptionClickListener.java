package com.ixsalin.activity.evaluation;

import android.view.View;

import com.ixsalin.R;

/**
 * Handles option taps and the previous and next buttons for EvaluationActivity, writing straight
 * into its fields.
 */
class OptionClickListener implements View.OnClickListener {

    final EvaluationActivity activity;

    OptionClickListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The row, the panel and the label of each option all map to the same choice, so
            // tapping anywhere on the row selects it.
            case R.id.option1LinearLayout:
            case R.id.option1PanelLayout:
            case R.id.option1:
                // Clearing all styles first keeps exactly one option marked as selected.
                activity.resetOptionStyles();
                activity.answerText = "A";
                activity.option1.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option1.setTextColor(activity.getResources().getColor(R.color.text_white));
                // Next is enabled only after an option has been picked.
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.option2LinearLayout:
            case R.id.option2PanelLayout:
            case R.id.option2:
                activity.resetOptionStyles();
                activity.answerText = "B";
                activity.option2.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option2.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.option3LinearLayout:
            case R.id.option3PanelLayout:
            case R.id.option3:
                activity.resetOptionStyles();
                activity.answerText = "C";
                activity.option3.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option3.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.option4LinearLayout:
            case R.id.option4PanelLayout:
            case R.id.option4:
                activity.resetOptionStyles();
                activity.answerText = "D";
                activity.option4.setBackgroundResource(R.drawable.shape_option_sel);
                activity.option4.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.operatorCell.setEnableNextBtn(true);
                break;
            case R.id.prevBtn:
                //收集答案
                activity.collectAnswers();

                // The index stays at 0 on the first question, which is then shown again.
                if (activity.currentIndex > 0) {
                    activity.currentIndex--;
                }
                activity.showCurrentQuestion();
                break;
            case R.id.nextBtn:
                //收集答案
                activity.collectAnswers();

                // With totalCount 10 the indices run 0 to 9, and pressing next on 9 submits the
                // paper instead of advancing.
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
