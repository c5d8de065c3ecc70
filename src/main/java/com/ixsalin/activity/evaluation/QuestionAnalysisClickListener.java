/*
 * Opens VideoPlayActivity for the question currently shown on the analysis screen when the video
 * area is tapped. Taps on other views are ignored.
 */
package com.ixsalin.activity.evaluation;

import android.content.Intent;
import android.view.View;

import com.ixsalin.R;

class QuestionAnalysisClickListener implements View.OnClickListener {
    final QuestionAnalysisActivity activity;

    QuestionAnalysisClickListener(QuestionAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videoLayout:
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                // VideoPlayActivity reads the detail back under this same key and plays its mp4
                // URL.
                intent.putExtra(QuestionAnalysisActivity.QUESTION_DETAIL_KEY, activity.currentDetail);
                activity.startActivity(intent);
                break;
        }
    }
}
