/*
 * Forwards a tap on an appointment row's button to MyAppointmentActivity.payAppointmentOrder,
 * passing that row's bundle.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.model.EntityBundle;

class PayButtonClickListener implements View.OnClickListener {
	final AppointmentAdapter adapter;
	final EntityBundle appointment;
	PayButtonClickListener(AppointmentAdapter adapter, EntityBundle eb) {
		this.adapter = adapter;
		this.appointment = eb;
	}
	
	@Override
	public void onClick(View v) {
		// The cast needs the adapter to have been built with a MyAppointmentActivity as its
		// context; any other context throws ClassCastException.
		MyAppointmentActivity activity = (MyAppointmentActivity) adapter.context;
		activity.payAppointmentOrder(appointment);
	}
}
