/*
 * A fastjson type token that lets a response body be parsed as a plain String.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;

class OrderCancelType extends TypeReference<String> {
	final MyOrderActivity activity;

	OrderCancelType(MyOrderActivity activity) {
		this.activity = activity;
	}

}
