/*
 * Wraps one OtherCourse so it can be passed around as a serializable detail object.
 */
package com.ixsalin.model;

import java.io.Serializable;

//其他课程详情
public class OtherCourseDetail implements Serializable {

	private OtherCourse otherCourse;

	public OtherCourse getOtherCourse() {
		return otherCourse;
	}

	public void setOtherCourse(OtherCourse otherCourse) {
		this.otherCourse = otherCourse;
	}
}
