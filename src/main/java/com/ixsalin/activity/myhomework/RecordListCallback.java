/*
 * Handles the ranking response. Non-empty data goes to showTopRanks. Empty data or an error hides
 * the clickable rank area and shows the badge in whichever rank layout is visible; a response that
 * reports failure also shows its message. Nothing happens at start.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.StudentRankDetail;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

/**
 * 排行榜
 */
class RecordListCallback implements ResponseCallback<ArrayList<StudentRankDetail>> {
    final HomeworkRecordActivity activity;

    RecordListCallback(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // HomeworkListCallback makes rankLayout visible when page 1 has no records; otherwise the
        // alternate pair in the header is used.
        if (activity.rankLayout.getVisibility() == View.VISIBLE) {
            activity.rankClickLayout.setVisibility(View.GONE);
            activity.firstPlaceBadge.setVisibility(View.VISIBLE);
        } else {
            activity.altRankClickLayout.setVisibility(View.GONE);
            activity.altBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<StudentRankDetail>> response) {
        // Success is not checked when data is present.
        if (response.getData() != null && response.getData().size() > 0) {
            activity.showTopRanks(response.getData());
        } else {
            if (activity.rankLayout.getVisibility() == View.VISIBLE) {
                activity.rankClickLayout.setVisibility(View.GONE);
                activity.firstPlaceBadge.setVisibility(View.VISIBLE);
            } else {
                activity.altRankClickLayout.setVisibility(View.GONE);
                activity.altBadge.setVisibility(View.VISIBLE);
            }
            if (!response.isSuccess()) {
                activity.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onStart(String tag) {

    }
}
