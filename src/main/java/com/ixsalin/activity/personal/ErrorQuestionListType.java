/*
 * A fastjson type token for an ArrayList of PhaseSubjectDetail. It keeps the element type at
 * runtime, so the filter response parses into that list.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PhaseSubjectDetail;

import java.util.ArrayList;

class ErrorQuestionListType extends
		TypeReference<ArrayList<PhaseSubjectDetail>> {
	final MyErrorQuestionActivity activity;

	ErrorQuestionListType(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}
}
