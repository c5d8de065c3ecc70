/*
 * Subclasses fastjson's TypeReference so the generic type QuestionPaperDetail is kept for JSON
 * parsing, holding the owning EvaluationActivity.
 */
package com.ixsalin.activity.evaluation;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.QuestionPaperDetail;

class PaperDetailTypeReference extends TypeReference<QuestionPaperDetail> {
	final EvaluationActivity activity;

	PaperDetailTypeReference(EvaluationActivity activity) {
		this.activity=activity;
	}
}
