/*
 * Receives the phase and subject filter list. Only a response with code 0 and non-empty data is
 * used: it is appended to the activity's filter items, the first entry's subject becomes current,
 * services are started and error questions are requested for that subject at the current page.
 * Errors and empty results do nothing, so no question request follows.
 */
package com.ixsalin.activity.personal;

import com.ixsalin.adapter.ResponseCallback;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.PhaseSubjectDetail;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class ErrorQuestionCallback implements
		ResponseCallback<ArrayList<PhaseSubjectDetail>> {
	final MyErrorQuestionActivity activity;

	ErrorQuestionCallback(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(HttpException error) {

	}

	@Override
	public void onResponse(ApiResponse<ArrayList<PhaseSubjectDetail>> response) {
		if (response.getCode() == 0 && response.getData() != null && !response.getData().isEmpty()) {
			activity.filterItems.addAll(response.getData());
			// Index 0 is the first of the items just added only when filterItems was empty before.
			// Otherwise an earlier entry's subject is chosen.
			PhaseSubjectDetail detail = (PhaseSubjectDetail) activity.filterItems.get(0);
			activity.currentSubject = detail.getSubject().getText();
			activity.subjectId = detail.getSubject().getId();
			activity.initServices();
			activity.taskErrorQuestionData(activity.subjectId, activity.pageNumber);
		}
	}

	@Override
	public void onStart(String action) {
	}

}
