/*
 * Subclass of fastjson's TypeReference that captures MakeHomeWork as the generic target type for
 * parsing the analysis response.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MakeHomeWork;

class AnalysisTypeReference extends TypeReference<MakeHomeWork> {
	final HomeWorkAnalysisActivity activity;
	AnalysisTypeReference(HomeWorkAnalysisActivity activity){
		this.activity=activity;
	}
}
