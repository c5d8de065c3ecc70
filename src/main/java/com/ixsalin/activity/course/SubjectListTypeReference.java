/*
 * Captures ArrayList<PhaseSubjectDetail> as a fastjson TypeReference, the type
 * SubjectResponseCallback expects. The activity reference is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PhaseSubjectDetail;

import java.util.ArrayList;

class SubjectListTypeReference extends
		TypeReference<ArrayList<PhaseSubjectDetail>> {
	
	final PrivateCustomSubmitActivity activity;

	SubjectListTypeReference(
			PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}
}
