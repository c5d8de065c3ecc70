package com.ixsalin.activity.mycourse;

import android.content.Intent;
import android.view.View;

import com.ixsalin.model.HomeworkDetail;

/**
 * Opens HomeworkDetailActivity for one homework. It passes the homework id as "h_id" and the
 * student's status of it, the one the row shows, as "h_status".
 */
class HomeworkClickListener implements View.OnClickListener {

	final HomeworkListAdapter adapter;
	final HomeworkDetail homework;
	HomeworkClickListener(HomeworkListAdapter adapter,HomeworkDetail homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				HomeworkDetailActivity.class);
		intent.putExtra("h_id", homework.getHomework().getId());
		intent.putExtra("h_status", homework.getStudentHomework().getStatus());
		adapter.context.startActivity(intent);
	}
}
