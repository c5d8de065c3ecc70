/*
 * Handles the season request for the filter screen and dismisses the loading dialog on both
 * outcomes. On valid data it stores the list on the application object and appends it to
 * seasonList. It then preselects the first season in the adapter and calls
 * loadPeriodsForSeason(null) to fill the periods. On an HTTP error only the dialog is dismissed,
 * and the lists stay as they were.
 */
package com.ixsalin.activity.course;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.util.CommonUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class CourseSeasonResponseListener implements ResponseCallback<ArrayList<CourseUserDetail>>{
    final CourseFilterActivity activity;
    
    CourseSeasonResponseListener(CourseFilterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onStart(String tag) {
        activity.loadingDialog.show();
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<CourseUserDetail>> response) {
        activity.loadingDialog.dismiss();
        if (CommonUtil.checkData(activity.getBaseContext(), response) == true) {
            activity.app.setCourseUserSeasonDetails(response.getData());
            // seasonList is not cleared first, so entries from an earlier response remain
            // alongside the new ones.
            activity.seasonList.addAll(response.getData());
            if (activity.seasonList.size() > 0) {
                activity.selectedSeason = ((CourseUserDetail) activity.seasonList.get(0)).getCourseUserSeason();
                activity.seasonAdapter.setSelected(activity.selectedSeason.getText());
            }
            activity.seasonAdapter.notifyDataSetChanged();
            // Runs even when no season was found, after the adapter has its selection.
            activity.loadPeriodsForSeason(null);
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        activity.loadingDialog.dismiss();
    }

}
