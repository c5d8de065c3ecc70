/*
 * fastjson TypeReference that fixes MakeHomeWork as the parse target for the transcript response.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MakeHomeWork;

class TranscriptTypeReference extends TypeReference<MakeHomeWork>{

	final TranscriptActivity activity;

	TranscriptTypeReference(TranscriptActivity activity) {
		this.activity = activity;
	}

}
