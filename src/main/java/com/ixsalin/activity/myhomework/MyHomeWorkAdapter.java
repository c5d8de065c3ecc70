/*
 * Binds each homework record to a recycled list row. It reads the student's record for that
 * homework and shows the homework name, formatted score, points and creation time. It marks rows
 * whose homework id is in the given id list, then uses the record's status code to choose between
 * the score area and a status line. Unfinished statuses show gray status text, while status 9
 * shows the score area, colored green at 60 or more and gray below.
 */
package com.ixsalin.activity.myhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.model.ExerciseRecord;
import com.ixsalin.model.HomeworkDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MyHomeWorkAdapter extends BaseListAdapter<HomeworkDetail> {
	/**
	 * Homework ids whose rows show the check mark; the list is kept, not copied, so the caller's
	 * later changes apply when rows are next bound.
	 */
	private ArrayList<String> homeWorkIds;

	public MyHomeWorkAdapter(Context context, List<HomeworkDetail> list, ArrayList<String> arrayList) {
		super(context, list);
		this.homeWorkIds = arrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when no recycled view is given; a reused row keeps the visibility
		// and colors set for its previous item until they are set again below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.homework_list_item, null);
		}
		TextView nameText = ViewFinder.get(convertView, R.id.homework_name_text);
		ImageView checkedImage = ViewFinder.get(convertView, R.id.homework_check_image);
		TextView scoreText = ViewFinder.get(convertView, R.id.homework_score_text);
		TextView scoreLabel = ViewFinder.get(convertView, R.id.homework_score_label);
		TextView pointText = ViewFinder.get(convertView, R.id.homework_point_text);
		TextView pointLabel = ViewFinder.get(convertView, R.id.homework_point_label);
		TextView createText = ViewFinder.get(convertView, R.id.homework_createtime_text);
		RelativeLayout scoreLayout = ViewFinder.get(convertView, R.id.homework_score_layout);
		RelativeLayout pointLayout = ViewFinder.get(convertView, R.id.homework_point_layout);
		TextView statusText = ViewFinder.get(convertView, R.id.homework_status_text);

		HomeworkDetail homeworkDetail = list.get(position);
		ExerciseRecord studentHomework = homeworkDetail.getStudentHomework();

		// A null or empty score string counts as 0; otherwise it is parsed, so "85.5" gives 85.5,
		// and a non-numeric string throws NumberFormatException.
		float score = 0;
		if (studentHomework.getScores() != null && studentHomework.getScores().length() > 0) {
			score = Float.parseFloat(studentHomework.getScores());
		}
		int status = studentHomework.getStatus();

		nameText.setText(homeworkDetail.getHomework().getName());
		scoreText.setText(CommonUtils.FloatFormatInt(score));
		pointText.setText(studentHomework.getPoint_get());
		createText.setText(CommonUtils.getYMDMSHMDatePoint(studentHomework.getCreate_time()));

		// The check mark shows when the record's h_id equals any entry of the id list, found with
		// indexOf and equals.
		if (homeWorkIds.indexOf(studentHomework.getH_id()) >= 0) {
			checkedImage.setVisibility(View.VISIBLE);
		} else {
			checkedImage.setVisibility(View.GONE);
		}

		// Codes 1, 3 and 4 share the gray status line and differ only in its text; code 9 shows
		// score and points; other codes change no visibility here.
		switch (status) {
		// 未完成的状态：隐藏分数，显示状态文字
		case 1:
		case 3:
		case 4:
			scoreLayout.setVisibility(View.GONE);
			pointLayout.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			statusText.setTextColor(context.getResources().getColor(R.color.battle_gray));
			switch (status) {
			case 1:
				statusText.setText(context.getString(R.string.pending_text));
				break;
			case 3:
				statusText.setText(context.getString(R.string.waiting_corrected));
				break;
			case 4:
				statusText.setText(context.getString(R.string.waiting_paper_evaluate));
				break;
			}
			break;

		case 9:
			scoreLayout.setVisibility(View.VISIBLE);
			pointLayout.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
			// A score of 60 or more, such as 60.0, colors the score, points and both labels green;
			// 59.5 colors them gray.
			if (score >= 60) {
				scoreText.setTextColor(context.getResources().getColor(R.color.green));
				scoreLabel.setTextColor(context.getResources().getColor(R.color.green));
				pointText.setTextColor(context.getResources().getColor(R.color.green));
				pointLabel.setTextColor(context.getResources().getColor(R.color.green));
			} else {
				scoreText.setTextColor(context.getResources().getColor(R.color.battle_gray));
				scoreLabel.setTextColor(context.getResources().getColor(R.color.battle_gray));
				pointText.setTextColor(context.getResources().getColor(R.color.battle_gray));
				pointLabel.setTextColor(context.getResources().getColor(R.color.battle_gray));
			}
			break;
		}

		return convertView;
	}
}
