/*
 * Wraps a list of CourseDetail objects; the accessors store and hand back the same list reference
 * without copying it.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

//课程详情表
public class CourseDetailList implements Serializable {

	private ArrayList<CourseDetail> courseDetails;

	public ArrayList<CourseDetail> getCourseDetails() {
		return courseDetails;
	}


	public void setCourseDetails(ArrayList<CourseDetail> courseDetails) {
		this.courseDetails = courseDetails;
	}


}
