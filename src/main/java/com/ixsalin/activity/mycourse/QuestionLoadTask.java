/*
 * Fills one question page in HomeworkDetailActivity. execute takes the HomeworkAnswer and that
 * page's item view, and doInBackground looks up the page's cell views. onPostExecute then sets the
 * question text and shows the choice cell or the subjective cell according to the question type.
 * For homework statuses 3, 4 and 9 it also shows the correct-answer cell.
 */
package com.ixsalin.activity.mycourse;

import android.os.AsyncTask;
import android.view.View;

import com.ixsalin.R;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.UserAnswerDetail2;
import com.ixsalin.widget.ChooseCell;
import com.ixsalin.widget.HtmlTextView;
import com.ixsalin.widget.RightAnswerCell;
import com.ixsalin.widget.SubjectiveCell;
import com.tools.util.ViewFinder;

class QuestionLoadTask extends AsyncTask<Object, Void, HomeworkAnswer> {
    private HomeworkAnswer questionDetail;
    private View itemView;
    private HtmlTextView contentView;
    private ChooseCell chooseCell;
    private SubjectiveCell subjectiveCell;
    private RightAnswerCell rightAnswerCell;
    private QuestionDetail questionInfo;
    private UserAnswerDetail2 userAnswerDetail;
    
    final HomeworkDetailActivity activity;

    QuestionLoadTask(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * params[0] must be a HomeworkAnswer and params[1] the page View, or the casts fail.
     */
    protected HomeworkAnswer bindViews(Object... params) {
        questionDetail = (HomeworkAnswer) params[0];

        itemView = (View) params[1];

        contentView = ViewFinder.find(itemView,
                R.id.question_content_textview);
        chooseCell = (ChooseCell) ViewFinder
                .find(itemView, R.id.question_choose);
        subjectiveCell = ViewFinder.find(itemView,
                R.id.question_subjective);
        rightAnswerCell = (RightAnswerCell) ViewFinder
                .find(itemView, R.id.question_right_answer);

        // Returned unchanged, so onPostExecute receives the same answer object.
        return questionDetail;
    }

    protected void showQuestion(HomeworkAnswer homeworkAnswer) {
        super.onPostExecute(homeworkAnswer);

        questionInfo = homeworkAnswer.getPaperQuestionDetail()
                .getQuestionDetail();
        // Read once here; it supplies the score and the user's own answer below.
        userAnswerDetail = homeworkAnswer.getUserAnswerDetail();

        // 显示题目正文
        contentView.setText(questionInfo.getContent(), activity.imageLoader);

        // 显示题目内容
        int typeId = questionInfo.getQuestionType().getId();
        String[] answer = questionInfo.getAnswer();
        // Answer parts are appended with no separator, so {"A","C"} becomes "AC".
        StringBuffer sb = new StringBuffer();
        // Stays -1 when the user has no answer, and subjectiveCell receives that value.
        int score = -1;
        if (userAnswerDetail.getUserAnswer() != null) {
            score = userAnswerDetail.getUserAnswer().getScore();
        }
        // 组合答案字符串
        for (int i = 0; i < answer.length; i++) {
            sb.append(answer[i]);
        }
        // Types 1, 2 and 5 use the choice cell and types 3 and 4 the subjective cell; any other
        // type leaves both hidden.
        switch (typeId) {
            case 1:
            case 2:
            case 5:
                /** 客观题 */
                chooseCell.setVisibility(View.VISIBLE);
                chooseCell.init(activity.homeworkId, homeworkAnswer,
                        activity.homeworkStatus);
                break;
            case 3:
            case 4:
                /** 主观题 */
                subjectiveCell.setVisibility(View.VISIBLE);
                subjectiveCell.init(homeworkAnswer, score, activity.photoHelper,
                        activity.imageLoader, activity.displayOptions,
                        activity.homeworkStatus);
                break;
            default:
                break;
        }

        // Only statuses 3, 4 and 9 set this, and only those reveal the answer cell.
        boolean scored = false;
        switch (activity.homeworkStatus) {
            case 3:
                scored = true;
                break;
            case 4:
                scored = true;
                break;
            case 9:
                scored = true;
                break;

            default:
                break;
        }
        // The user's answer is passed as null when none exists, together with the joined correct
        // answer and the analysis text.
        if (scored) {
            /** 显示正确答案 */
            rightAnswerCell.init(userAnswerDetail.getUserAnswer() != null
                            ? userAnswerDetail.getUserAnswer().getAnswer() : null,
                    sb.toString(), questionInfo.getAnalyze(), 0, 0, true,
                    activity.imageLoader);
            rightAnswerCell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only binds views and returns the first parameter; the display work happens in onPostExecute.
     */
    @Override
    protected HomeworkAnswer doInBackground(Object... params) {
        return bindViews(params);
    }

    @Override
    protected void onPostExecute(HomeworkAnswer result) {
        showQuestion(result);
    }
}
