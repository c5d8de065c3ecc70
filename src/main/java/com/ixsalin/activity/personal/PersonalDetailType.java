/*
 * A fastjson type token that lets the user-detail response body parse into a UserDetail.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class PersonalDetailType extends TypeReference<UserDetail> {
	final PersonalActivity activity;

	PersonalDetailType(PersonalActivity activity) {
		this.activity = activity;
	}

}
