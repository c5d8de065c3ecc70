/*
 * Supplies the fastjson type token that parses the login reply as UserDetail.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class LoginType extends TypeReference<UserDetail> {
	final SignInActivity activity;

	LoginType(SignInActivity activity) {
		this.activity = activity;
	}
}
