/*
 * Serves as a fastjson type token for parsing JSON into AddImageDetail, and holds the owning
 * activity.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.AddImageDetail;

/**
 * Subclassing lets fastjson read the AddImageDetail type argument at runtime despite generic
 * erasure.
 */
class ImageUploadTypeReference extends TypeReference<AddImageDetail> {
	final MakeHomeWorkActivity activity;

	ImageUploadTypeReference(MakeHomeWorkActivity activity) {
		this.activity = activity;
	}
}
