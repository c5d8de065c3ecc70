package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.AddImageDetail;

class HomeWorkTypeReference extends TypeReference<AddImageDetail> {
	final MakeHomeWorkActivity activity;

	HomeWorkTypeReference(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}
}
