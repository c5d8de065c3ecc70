/*
 * Opens a screen for a tapped homework row based on the student's status. Status 1 opens
 * MakeHomeWorkActivity for a result and remembers the id in pendingId. Statuses 3 and 4 open the
 * analysis screen, and 9 opens the transcript. historyIds decides whether the ANALYSIS_KEY flag or
 * the extra id is set; the id is removed once used.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.HomeworkDetail;

/**
 * 点击子项处理
 */
class HomeworkItemClickListener implements AdapterView.OnItemClickListener {
    final HomeworkRecordActivity activity;

    HomeworkItemClickListener(HomeworkRecordActivity homeworkRecordActivity) {
        this.activity = homeworkRecordActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first two positions sit before the records, so position 2 maps to records[0]; any
        // tap above that is ignored.
        if (position < 2) {
            return;
        }
        HomeworkDetail item = activity.records.get(position - 2);
        if (null == item || item.getStudentHomework() == null) {
            return;
        }
        int status = item.getStudentHomework().getStatus();
        switch (status) {
            case 1:
                Intent intent = new Intent(activity, MakeHomeWorkActivity.class);
                intent.putExtra(MyHomeWork.homeworkIdExtra, item.getHomework().getId());
                // pendingId keeps the id of the homework that was opened, and the screen is
                // started with request code 1.
                activity.pendingId = item.getHomework().getId();
                activity.startActivityForResult(intent, 1);
                break;
            case 3:
            case 4:
                // The flag is cleared first and set to true only when the id is in historyIds. The
                // id is then removed, so it turns on once per listed id.
                activity.app.setShareValues(HomeworkRecordActivity.ANALYSIS_KEY, false);
                Intent anaIntent = new Intent(activity, HomeWorkAnalysisActivity.class);
                if (activity.historyIds.indexOf(item.getHomework().getId()) >= 0) {
                    activity.historyIds.remove(item.getHomework().getId());
                    activity.app.setShareValues(HomeworkRecordActivity.ANALYSIS_KEY, true);
                }
                anaIntent.putExtra(HomeworkRecordActivity.ID_KEY, item.getHomework().getId());
                anaIntent.putExtra(MyHomeWork.statusExtra, status);
                activity.startActivity(anaIntent);
                break;
            case 9:
                Intent anaIntent1 = new Intent(activity, TranscriptActivity.class);
                activity.pendingId = item.getHomework().getId();
                // For status 9, a listed id is sent as an extra, removed and pendingId reset to
                // ""; otherwise pendingId keeps the id.
                if (activity.historyIds.indexOf(activity.pendingId) >= 0) {
                    anaIntent1.putExtra(MyHomeWork.homeworkIdExtra, activity.pendingId);
                    activity.historyIds.remove(activity.pendingId);
                    activity.pendingId = "";
                }
                anaIntent1.putExtra(HomeworkRecordActivity.DETAIL_KEY, item);
                activity.startActivity(anaIntent1);
                break;
            // Any other status opens nothing.
            default:
                return;
        }
    }
}
