/*
 * Subclasses fastjson's TypeReference so the generic type MemberCouponCourseDetail is kept for
 * JSON parsing, holding the owning EvaluationActivity.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberCouponCourseDetail;

class TranscriptsTypeReference extends TypeReference<MemberCouponCourseDetail> {
	final EvaluationActivity activity;

	TranscriptsTypeReference(EvaluationActivity activity) {
		this.activity=activity;
	}
}
