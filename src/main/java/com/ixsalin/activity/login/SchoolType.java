/*
 * Supplies a fastjson type token for ChooseSchoolActivity requests whose reply is parsed as
 * UserDetail.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class SchoolType extends TypeReference<UserDetail> {
	final ChooseSchoolActivity activity;

	SchoolType(ChooseSchoolActivity activity) {
		this.activity = activity;
	}
}
