/*
 * Captures PaperStatDetail as a generic type token so fastjson can parse reply data into that
 * type.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PaperStatDetail;

class EvaluationUserStatTypeReference extends TypeReference<PaperStatDetail> {

	final EvaluationUserActivity activity;

	EvaluationUserStatTypeReference(EvaluationUserActivity activity) {
		this.activity = activity;
	}
}
