/*
 * Handles the subject request for the filter screen. onStart clears subjectList and shows the
 * loading dialog, so old subjects are gone before new ones arrive. On valid data the list is
 * filled, the second entry becomes selectedSubject when there are at least two, and the activity's
 * initServices runs before the adapter refreshes. An HTTP error only dismisses the dialog and
 * leaves the list empty.
 */
package com.ixsalin.activity.course;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.PhaseSubjectDetail;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseSubjectResponseListener implements ResponseCallback<ArrayList<PhaseSubjectDetail>>{
    final CourseFilterActivity activity;
    
    CourseSubjectResponseListener(CourseFilterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onStart(String tag) {
        activity.subjectList.clear();
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<PhaseSubjectDetail>> response) {
        activity.loadingDialog.dismiss();
        if (CommonUtil.checkData(activity.getBaseContext(), response) == true) {
            activity.subjectList.addAll(response.getData());
            // Index 1 is taken, not 0; with fewer than two subjects, selectedSubject keeps
            // whatever value it held before.
            if (activity.subjectList.size() > 1) {
                activity.selectedSubject = ((PhaseSubjectDetail) activity.subjectList.get(1)).getSubject();
            }
            // Called only on a successful response, after subjectList holds the new entries.
            activity.initServices();
            activity.subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
    }

}
