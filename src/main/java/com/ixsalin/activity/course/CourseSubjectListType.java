/*
 * Carries the generic type ArrayList<PhaseSubjectDetail> so fastjson can parse the subject
 * response; the activity reference is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PhaseSubjectDetail;

import java.util.ArrayList;

class CourseSubjectListType extends TypeReference<ArrayList<PhaseSubjectDetail>>{
    final CourseFilterActivity activity;
    
    CourseSubjectListType(CourseFilterActivity activity){
        this.activity = activity;
    }
}
