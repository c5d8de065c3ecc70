/*
 * Opens VideoPlayActivity when a question's analysis title is clicked, passing the question detail
 * of the task that created this listener under QuestionAnalysisActivity.QUESTION_DETAIL_KEY. The
 * field is read at click time, after the task's background step has set it.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;

import com.ixsalin.activity.evaluation.QuestionAnalysisActivity;
import com.ixsalin.activity.evaluation.VideoPlayActivity;

class VideoClickListener implements View.OnClickListener {
    final QuestionFillTask task;

    VideoClickListener(QuestionFillTask questionFillTask) {
        this.task = questionFillTask;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(task.adapter.context, VideoPlayActivity.class);
        intent.putExtra(QuestionAnalysisActivity.QUESTION_DETAIL_KEY, task.questionDetail);
        task.adapter.context.startActivity(intent);
    }
}
