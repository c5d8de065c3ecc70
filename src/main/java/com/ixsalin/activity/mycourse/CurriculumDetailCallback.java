/*
 * Fills CurriculumDetailActivity from a single CurriculumResourceDetail reply. The video section
 * is shown only when a video with a non-empty URL exists, and the resource grid only when the
 * resource list has entries. When both end up hidden, the load view shows its no-data state.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CurriculumResourceDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

class CurriculumDetailCallback implements ResponseCallback<CurriculumResourceDetail> {
    final CurriculumDetailActivity activity;

    CurriculumDetailCallback(CurriculumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String loadingMsg) {
        activity.loadView.showLoading();
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadView.dismissLoading();
        activity.loadView.showLoadFail(0);
    }

    @Override
    public void onResponse(ApiResponse<CurriculumResourceDetail> response) {
        activity.loadView.dismissLoading();
        if (CommonUtil.checkData(activity, response, activity.loadView, 1)) {
            CurriculumResourceDetail resource = response.getData();
            // The null test must come first because the second test calls getUrl() on the video.
            if (resource.getVideo() == null || resource.getVideo().getUrl().equals("")) {
                activity.detailLayout.setVisibility(View.GONE);
            } else {
                activity.detailLayout.setVisibility(View.VISIBLE);
                activity.videoList = resource.getVideo();
            }
            if (resource.getResourceLists() == null || resource.getResourceLists().size() == 0) {
                activity.resourceLayout.setVisibility(View.GONE);
            } else {
                activity.resourceLayout.setVisibility(View.VISIBLE);
                // New resources are appended to items; each time, a fresh CourseImageAdapter is
                // built over that list and set on the grid.
                activity.items.addAll(resource.getResourceLists());
                activity.adapter = new CourseImageAdapter(activity, activity.items);
                activity.gridView.setAdapter(activity.adapter);
            }
            // Visibility is read back from the two layouts, so this test reflects the two choices
            // just made above.
            if (activity.resourceLayout.getVisibility() == View.GONE && activity.detailLayout.getVisibility() == View.GONE) {
                activity.loadView.showNoDataView();
            }
        } else {
            if (!response.isSuccess())
                activity.showToast(response.msg);
        }
    }
}
