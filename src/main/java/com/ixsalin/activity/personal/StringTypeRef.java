/*
 * Captures String as a fastjson TypeReference for responses whose data is plain text.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

class StringTypeRef extends TypeReference<String> {
	final MyAppointmentActivity activity;
	StringTypeRef(MyAppointmentActivity activity) {
		this.activity = activity;
	}
}
