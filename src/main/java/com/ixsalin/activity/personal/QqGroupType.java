/*
 * A fastjson type token that lets the group response body parse into a QqgroupDetail.
 */
package com.ixsalin.activity.personal;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.QqgroupDetail;

class QqGroupType extends TypeReference<QqgroupDetail> {
	final PersonalActivity activity;

	QqGroupType(PersonalActivity activity) {
		this.activity = activity;
	}

}
