/*
 * Captures ArrayList<EntityBundle> as a fastjson TypeReference, so the appointment list response
 * is parsed with its element type.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EntityBundle;

import java.util.ArrayList;

class AppointmentListTypeRef extends TypeReference<ArrayList<EntityBundle>> {
	final MyAppointmentActivity activity;
	AppointmentListTypeRef(MyAppointmentActivity activity) {
		this.activity = activity;
	}
}
