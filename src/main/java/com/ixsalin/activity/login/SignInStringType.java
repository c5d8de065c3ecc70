/*
 * Supplies the fastjson type token that parses the verify-code reply in sendVerifyCode as a
 * String.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;

class SignInStringType extends TypeReference<String> {
	final SignInActivity activity;

	SignInStringType(SignInActivity activity) {
		this.activity = activity;
	}
}
