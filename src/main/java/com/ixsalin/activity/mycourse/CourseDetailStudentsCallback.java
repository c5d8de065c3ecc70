/*
 * Fills the three top-rank avatar and name slots of ProcessCourseDetail from a list of
 * StudentRankDetail. Each of the first three entries goes to its own slot, which is then made
 * visible; later entries are ignored. A missing or empty list instead hides the homework layout
 * and shows the rank title text, with a toast of the server message when the response is not a
 * success. onStart and onErrorResponse do nothing, so a failed request leaves the slots unchanged.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.StudentRankDetail;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseDetailStudentsCallback implements ResponseCallback<ArrayList<StudentRankDetail>> {
    final ProcessCourseDetail activity;

    CourseDetailStudentsCallback(ProcessCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onErrorResponse(HttpException ex) {
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<StudentRankDetail>> response) {
        if (response.getData() != null && response.getData().size() > 0) {
            // 设置排行头像
            StudentRankDetail rank;
            // The bound is the smaller of 3 and the list size; with 2 entries only slots one and
            // two are filled, and slot three keeps its earlier visibility.
            for (int i = 0; i < 3 && i < response.getData().size(); i++) {
                rank = response.getData().get(i);
                // A null entry stops the whole fill, so with entries a, null, c only slot one is
                // set.
                if (rank == null) {
                    return;
                }
                if (i == 0) {
                    // A null small URL only skips the image load; the nickname is still set and
                    // the slot still made visible.
                    if (rank.getUserDetail().getFile().getSmall_url() != null) {
                        activity.imageLoader.displayImage(
                                rank.getUserDetail().getFile().getSmall_url(),
                                activity.avatarOne);
                    }
                    activity.nameOne
                            .setText(rank.getUserDetail().getUser().getNick());
                    activity.avatarOne.setVisibility(View.VISIBLE);
                    activity.nameOne.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    if (rank.getUserDetail().getFile().getSmall_url() != null) {
                        activity.imageLoader.displayImage(
                                rank.getUserDetail().getFile().getSmall_url(),
                                activity.avatarTwo);
                    }
                    activity.nameTwo
                            .setText(rank.getUserDetail().getUser().getNick());
                    activity.avatarTwo.setVisibility(View.VISIBLE);
                    activity.nameTwo.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    if (rank.getUserDetail().getFile().getSmall_url() != null) {
                        activity.imageLoader.displayImage(
                                rank.getUserDetail().getFile().getSmall_url(),
                                activity.avatarThree);
                    }
                    activity.nameThree
                            .setText(rank.getUserDetail().getUser().getNick());
                    activity.avatarThree.setVisibility(View.VISIBLE);
                    activity.nameThree.setVisibility(View.VISIBLE);
                }
            }
        } else {
            activity.homeworkLayout.setVisibility(View.GONE);
            activity.rankTitleText.setVisibility(View.VISIBLE);
            if (!response.isSuccess()) {
                activity.showToast(response.getMsg());
            }
        }
    }
}
