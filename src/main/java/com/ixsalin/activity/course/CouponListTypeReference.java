/*
 * Captures ArrayList<MemberCouponDetail> as a fastjson TypeReference so loadPage can hand its
 * getType() to HttpHelper. The fragment field is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberCouponDetail;

import java.util.ArrayList;

class CouponListTypeReference extends TypeReference<ArrayList<MemberCouponDetail>> {
	
	final ChooseCouponFragment fragment;

	CouponListTypeReference(ChooseCouponFragment chooseCouponFragment) {
		fragment = chooseCouponFragment;
	}
}
