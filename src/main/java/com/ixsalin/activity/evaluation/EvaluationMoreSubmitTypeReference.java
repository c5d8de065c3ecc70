/*
 * Captures MemberCouponCourseDetail as a generic type token so fastjson can parse reply data into
 * that type.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberCouponCourseDetail;

class EvaluationMoreSubmitTypeReference extends TypeReference<MemberCouponCourseDetail> {

	final EvaluationMoreActivity activity;

	EvaluationMoreSubmitTypeReference(EvaluationMoreActivity activity) {
		this.activity = activity;
	}
}
