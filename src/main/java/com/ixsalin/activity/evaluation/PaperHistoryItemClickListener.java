/*
 * Opens the answer detail of a tapped history row by passing that row's paper id to
 * taskPaperQuestionDetail.
 */
package com.ixsalin.activity.evaluation;

import android.view.View;
import android.widget.AdapterView;

import com.ixsalin.model.PaperDetail;

class PaperHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final PaperHistoryRecordActivity activity;

    PaperHistoryItemClickListener(PaperHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by two from paperHistory: position 2 reads index 0 and
        // position 5 reads index 3, while taps on positions 0 and 1 do nothing.
        if (position >= 2) {
            PaperDetail obj = (PaperDetail) activity.paperHistory.get(position - 2);
            activity.taskPaperQuestionDetail(obj.getPaper().getId());
        }
    }
}
