/*
 * Holds the ArrayList<EnrollmentDetail> generic type that fastjson needs to parse the course
 * status list; the stored activity is not read here.
 */
package com.ixsalin.activity.mycourse;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.EnrollmentDetail;

import java.util.ArrayList;

class CourseStatusTypeReference extends TypeReference<ArrayList<EnrollmentDetail>> {
    final CourseStatusDetailActivity activity;

    CourseStatusTypeReference(CourseStatusDetailActivity activity) {
        this.activity = activity;
    }
}
