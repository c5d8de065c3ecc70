/*
 * Captures OrderDetail as a fastjson TypeReference for parsing the pay-order response.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OrderDetail;

class PayOrderTypeRef extends TypeReference<OrderDetail> {
	final MyAppointmentActivity activity;
	PayOrderTypeRef(MyAppointmentActivity activity) {
		this.activity = activity;
	}
}
