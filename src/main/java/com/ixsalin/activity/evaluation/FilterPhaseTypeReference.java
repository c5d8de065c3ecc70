/*
 * Captures an ArrayList of PhaseDetail as a generic type token so fastjson can parse the phase
 * list reply.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PhaseDetail;

import java.util.ArrayList;

class FilterPhaseTypeReference extends TypeReference<ArrayList<PhaseDetail>> {

	final FilterPhaseSubjectActivity activity;

	FilterPhaseTypeReference(FilterPhaseSubjectActivity activity) {
		this.activity = activity;
	}
}
