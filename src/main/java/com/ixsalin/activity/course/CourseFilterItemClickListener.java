/*
 * Reacts to taps in the three grids of the course filter screen and keeps the activity's selected
 * season, period and subject in step with their adapters. Choosing a season rebuilds the period
 * list from that season's data and preselects its first period. Choosing a period only moves the
 * highlight. Tapping a subject toggles its entry in subjectCheckMap, so several subjects can be
 * chosen while season and period allow only one choice.
 */
package com.ixsalin.activity.course;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.model.CourseUserDetail;
import com.ixsalin.model.CourseUserPeriodItem;
import com.ixsalin.model.PhaseSubjectDetail;

class CourseFilterItemClickListener implements AdapterView.OnItemClickListener{
    final CourseFilterActivity activity;
    
    CourseFilterItemClickListener(CourseFilterActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (parent.getId()) {
            case R.id.season_grid:
                // position indexes seasonList directly, so the season grid must be backed by that
                // same list.
                CourseUserDetail courseUserDetail = (CourseUserDetail) activity.seasonList.get(position);
                activity.selectedSeason = courseUserDetail.getCourseUserSeason();
                activity.seasonAdapter.setSelected(activity.selectedSeason.getText());
                activity.seasonAdapter.notifyDataSetChanged();
                // The period list is cleared and refilled in place, so it stays the same object
                // the period adapter shows.
                activity.periodList.clear();
                activity.periodList.addAll(courseUserDetail.getCourseUserPeriodDetail());
                if (activity.periodList.size() > 0) {
                    activity.selectedPeriod = ((CourseUserPeriodItem) activity.periodList.get(0)).getCourseUserPeriod();
                    activity.periodAdapter.setSelected(activity.selectedPeriod.getText());
                } else {
                    activity.periodAdapter.setSelected("");
                }
                activity.periodAdapter.notifyDataSetChanged();
                break;
            case R.id.period_grid:
                CourseUserPeriodItem courseUserPeriodItem = (CourseUserPeriodItem) activity.periodList.get(position);
                activity.selectedPeriod = courseUserPeriodItem.getCourseUserPeriod();
                activity.periodAdapter.setSelected(activity.selectedPeriod.getText());
                activity.periodAdapter.notifyDataSetChanged();
                break;
            case R.id.subject_grid:
                PhaseSubjectDetail phaseSubjectDetail = (PhaseSubjectDetail) activity.subjectList.get(position);
                activity.selectedSubject = phaseSubjectDetail.getSubject();
                // The Boolean from the map is unboxed here, so every subject shown in the grid
                // needs an entry in subjectCheckMap beforehand, or this throws
                // NullPointerException.
                if (activity.subjectCheckMap.get(activity.selectedSubject)) {
                    activity.subjectCheckMap.put(activity.selectedSubject, false);
                } else {
                    activity.subjectCheckMap.put(activity.selectedSubject, true);
                }
                activity.subjectAdapter.notifyDataSetChanged();
                break;
        }
    }

}
