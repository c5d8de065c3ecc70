package com.ixsalin.widget;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.UserAnswerDetail;

/**
 * The subclass keeps UserAnswerDetail as a generic type fastjson can read at runtime.
 */
class ChooseTypeReference extends TypeReference<UserAnswerDetail> {
	final ChooseCell chooseCell;

	ChooseTypeReference(ChooseCell chooseCell) {
		this.chooseCell = chooseCell;
	}
}
