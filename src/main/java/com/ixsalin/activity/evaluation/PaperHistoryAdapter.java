/*
 * Binds each PaperDetail in the history list to a row that shows the paper's score, name and
 * creation time, and colours the row by score band. Scores of 60 or above are blue and labelled
 * good below 90 or excellent from 90 up. Lower scores are red and labelled poor.
 */
package com.ixsalin.activity.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.Paper;
import com.ixsalin.model.PaperDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

import java.util.List;

public class PaperHistoryAdapter extends BaseListAdapter<PaperDetail> {

    public PaperHistoryAdapter(Context context, List<PaperDetail> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and the ViewFinder.get lookups below return the cached child views.
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params are not taken from the
            // list.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_evaluation_history, null);
        }
        TextView scoreText = ViewFinder.get(convertView, R.id.scoreText);
        TextView scoreLabel = ViewFinder.get(convertView, R.id.scoreLabel);
        TextView testpaperNameText = ViewFinder.get(convertView, R.id.testpaperNameText);
        TextView subText = ViewFinder.get(convertView, R.id.subText);
        TextView dateText = ViewFinder.get(convertView, R.id.dateText);

        // Only the nested Paper of each entry is read, so getPaper() must be non-null for every
        // row.
        Paper evaluation = list.get(position).getPaper();
        //测评得分
        scoreText.setText(evaluation.getScore() + "");
        //测评名称
        testpaperNameText.setText(evaluation.getName());
        //测评时间
        dateText.setText(CommonUtils.getYMDMSHMDatePoint(evaluation.getCreate_time()));

        // All three text views get a colour and subText gets a label in both branches, so a
        // recycled row never keeps the previous row's colour or label. For example, 75 gives blue
        // and good, 90 gives blue and excellent, and 59 gives red and poor.
        if (evaluation.getScore() >= 60) {
            scoreText.setTextColor(context.getResources().getColor(R.color.header_text_blue_color));
            scoreLabel.setTextColor(context.getResources().getColor(R.color.header_text_blue_color));
            subText.setTextColor(context.getResources().getColor(R.color.header_text_blue_color));
            if (evaluation.getScore() >= 60 && evaluation.getScore() < 90) {
                subText.setText(context.getResources().getString(
                        R.string.goodStr));
            } else {
                subText.setText(context.getResources().getString(
                        R.string.excellentStr));
            }
        } else {
            scoreText.setTextColor(context.getResources().getColor(R.color.header_text_red_color));
            scoreLabel.setTextColor(context.getResources().getColor(R.color.header_text_red_color));
            subText.setTextColor(context.getResources().getColor(R.color.header_text_red_color));
            subText.setText(context.getResources().getString(R.string.poorStr));
        }
        return convertView;
    }
}
