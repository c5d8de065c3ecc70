/*
 * Supplies the fastjson type token used to parse the grade-list reply as an ArrayList of
 * PhaseDetail.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PhaseDetail;

import java.util.ArrayList;

class GradeListType extends TypeReference<ArrayList<PhaseDetail>> {
	final ChooseGradeActivity activity;

	GradeListType(ChooseGradeActivity activity) {
		this.activity = activity;
	}
}
