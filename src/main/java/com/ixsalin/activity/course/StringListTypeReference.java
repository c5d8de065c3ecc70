/*
 * Captures ArrayList<String> as a fastjson TypeReference, the same type SubmitResponseCallback
 * receives. The activity field is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class StringListTypeReference extends TypeReference<ArrayList<String>> {
	
	final PrivateCustomSubmitActivity activity;

	StringListTypeReference(PrivateCustomSubmitActivity paramPrivateCustomSubmitActivity) {
		activity = paramPrivateCustomSubmitActivity;
	}
}
