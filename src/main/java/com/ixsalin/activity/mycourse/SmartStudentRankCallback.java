/*
 * Builds the top-ten ranking for the selected homework in SmartStudentActivity and sets the
 * summary for the logged-in user. The full loading view is used only when isLoaded is set, as
 * after picking a homework; a pull-down refresh clears it and shows only the list's indicator. The
 * list is cleared and redrawn before the response is checked, so a failed check leaves it empty.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;

import com.ixsalin.R;
import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.StudentRankDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SmartStudentRankCallback implements ResponseCallback<ArrayList<StudentRankDetail>> {
    final SmartStudentActivity activity;

    SmartStudentRankCallback(SmartStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {

        if (activity.isLoaded) {
            activity.contentLayout.setVisibility(View.GONE);
            activity.netFrame.showLoading();
        }
    }

    @Override
    public void onErrorResponse(HttpException ex) {
        if (activity.isLoaded) {
            activity.netFrame.dismissLoading();
            activity.netFrame.showLoadFail(0);
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<StudentRankDetail>> response) {
        if (activity.isLoaded) {
            activity.netFrame.dismissLoading();
        }
        activity.listView.onRefreshComplete();
        activity.rankItems.clear();
        activity.listAdapter.notifyDataSetChanged();
        if (CommonUtil.checkData(activity,
                response, activity.netFrame, 1)) {

            boolean rankOut = true;
            boolean rankUIn30 = true;
            // Counts every entry seen, so the top ten come from the first ten server positions: an
            // entry below 50 at position 4 leaves a gap that later entries do not fill.
            int rank = 0;
            try {
                for (StudentRankDetail student : response.getData()) {

                    // A score that fails to parse ends the loop through the catch, keeping the
                    // entries added so far.
                    if (rank < 10
                            && Float.parseFloat(student.getStudentRank()
                            .getScores()) >= 50) {
                        activity.rankItems.add(student);
                        if (student.getUserDetail().getUser().getId() == activity.app
                                .getLoginUser().getId()) {
                            rankOut = false;
                            activity.subtitleView.setText(student.getStudentRank()
                                    .getRank());
                        }
                    }
                    // Turns false once the user appears anywhere in the response, whatever the
                    // score or position.
                    if (rankUIn30
                            && student.getUserDetail().getUser().getId() == activity.app
                            .getLoginUser().getId()) {
                        rankUIn30 = false;
                    }

                    rank++;
                }
            } catch (Exception e) {
            }

            if (activity.rankItems.size() > 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);
                // User absent from the response shows the homework_no_work text; present but not
                // in the shown list shows the summary view as last set; present in it shows the
                // subtitle with the user's rank.
                if (rankUIn30) {
                    activity.summaryView.setVisibility(View.VISIBLE);
                    activity.subtitleView.setVisibility(View.GONE);
                    activity.summaryView.setText(R.string.homework_no_work);
                } else {
                    if (rankOut) {
                        activity.summaryView.setVisibility(View.VISIBLE);
                        activity.subtitleView.setVisibility(View.GONE);
                    } else {
                        activity.summaryView.setVisibility(View.GONE);
                        activity.subtitleView.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                activity.netFrame.showNoDataView();
                activity.contentLayout.setVisibility(View.GONE);
            }
            activity.listAdapter.notifyDataSetChanged();
        } else if (!response.isSuccess()) {
            activity.showToast(response.getMsg());
        }
    }
}
