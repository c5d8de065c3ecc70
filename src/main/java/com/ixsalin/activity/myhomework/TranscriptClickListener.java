/*
 * Handles clicks on the transcript screen. A tap on the select-analysis text opens
 * HomeWorkAnalysisActivity with the current homework id and a status extra of 9.
 */
package com.ixsalin.activity.myhomework;

import android.content.Intent;
import android.view.View;
import com.ixsalin.R;

class TranscriptClickListener implements View.OnClickListener {
	final TranscriptActivity activity;

	TranscriptClickListener(TranscriptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myhomework_transcript_selectanalysis_tv:
			Intent intent = new Intent(activity,
					HomeWorkAnalysisActivity.class);
			intent.putExtra(MyHomeWork.homeworkIdExtra, activity.homeworkId);
			intent.putExtra(MyHomeWork.statusExtra,
					9);
			activity.startActivity(intent);
			break;
		}
	}

}
