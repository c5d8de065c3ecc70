/*
 * Switches SmartStudentActivity to the homework tapped in the popup: marks it selected, shows its
 * name, closes the popup and loads its ranking.
 */
package com.ixsalin.activity.mycourse;

import android.view.View;
import android.widget.AdapterView;

class SmartStudentHomeworkClickListener implements AdapterView.OnItemClickListener {
    final SmartStudentActivity activity;

    SmartStudentHomeworkClickListener(SmartStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.popupAdapter.setH_id(activity.popupItems.get(position).getId());
        activity.marqueeView.setText(activity.popupItems.get(position).getName());
        activity.popupAdapter.notifyDataSetChanged();
        activity.popupWindow.dismiss();
        activity.setStatusBarTranslucent(false);
        activity.rankParam = activity.popupItems.get(position).getId();
        // isLoaded true makes the rank callback hide the content and show the full loading view
        // during this reload.
        activity.isLoaded = true;
        activity.loadRankList();
    }
}
