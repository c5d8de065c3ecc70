/*
 * Captures QuestionPaperDetail as a generic type token so fastjson can parse reply data into that
 * type.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.QuestionPaperDetail;

class EvaluationMoreTypeReference extends TypeReference<QuestionPaperDetail> {

	final EvaluationMoreActivity activity;

	EvaluationMoreTypeReference(EvaluationMoreActivity activity) {
		this.activity = activity;
	}
}
