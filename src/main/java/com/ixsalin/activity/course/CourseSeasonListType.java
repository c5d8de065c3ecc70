/*
 * Carries the generic type ArrayList<CourseUserDetail> so fastjson can parse the season response;
 * the activity reference is only stored.
 */
package com.ixsalin.activity.course;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.CourseUserDetail;

import java.util.ArrayList;

class CourseSeasonListType extends TypeReference<ArrayList<CourseUserDetail>>{
    final CourseFilterActivity activity;
    
    CourseSeasonListType(CourseFilterActivity activity){
        this.activity = activity;
    }
}
