/*
 * Supplies the fastjson type token that parses the SMS-code reply as a String.
 */
package com.ixsalin.activity.login;

import com.alibaba.fastjson.TypeReference;

class SendCodeType extends TypeReference<String> {
	final SignInActivity activity;

	SendCodeType(SignInActivity activity) {
		this.activity = activity;
	}
}
