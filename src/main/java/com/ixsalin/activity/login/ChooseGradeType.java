/*
 * Supplies the fastjson type token that tells the request helper to parse a grade-save reply as
 * UserDetail.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class ChooseGradeType extends TypeReference<UserDetail> {
	final ChooseGradeActivity activity;

	ChooseGradeType(ChooseGradeActivity activity) {
		this.activity = activity;
	}
}
