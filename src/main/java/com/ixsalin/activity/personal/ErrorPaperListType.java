/*
 * Captures the generic type ArrayList<HomeworkAnswer> as a fastjson TypeReference subclass, so
 * parsed response data keeps its element type.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.HomeworkAnswer;

import java.util.ArrayList;

class ErrorPaperListType extends
		TypeReference<ArrayList<HomeworkAnswer>> {
	final MyErrorQuestionActivity activity;

	ErrorPaperListType(MyErrorQuestionActivity activity) {
		this.activity = activity;
	}
}
