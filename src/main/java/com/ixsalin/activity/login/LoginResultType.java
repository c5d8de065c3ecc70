/*
 * Fastjson TypeReference capturing UserDetail, giving the parse type for login reply data.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserDetail;

class LoginResultType extends TypeReference<UserDetail> {
	final LoginActivity activity;

	LoginResultType(LoginActivity loginactivity) {
		activity = loginactivity;
	}
}
