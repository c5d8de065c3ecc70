/*
 * A fastjson type token for an ArrayList of OrderDetail, so the order list response parses with
 * its element type kept.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.OrderDetail;

import java.util.ArrayList;

class OrderListType extends TypeReference<ArrayList<OrderDetail>> {
	final MyOrderActivity activity;

	OrderListType(MyOrderActivity activity) {
		this.activity = activity;
	}

}
