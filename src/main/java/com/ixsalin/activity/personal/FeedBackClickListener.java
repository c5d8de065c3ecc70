/*
 * Validates the feedback text on click: the input is copied into feedbackContent, an empty string
 * toasts feedback_not_empty, and any other text starts the request through initServices.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.R;

/**
 * 反馈内容
 *
 */
class FeedBackClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.feedbackContent = this.activity.feedbackInput.getText().toString();
        // Only the exact empty string is refused; text made only of spaces passes and is
        // submitted.
        if (this.activity.feedbackContent.equals("")) {
            this.activity.showToast(R.string.feedback_not_empty);
        } else {
            this.activity.initServices();
        }
    }
}
