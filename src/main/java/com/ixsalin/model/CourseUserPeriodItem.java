/*
 * Wraps a single CourseUserPeriod, which carries the same number, minimum and maximum fields as a
 * season selection.
 */
package com.ixsalin.model;

import java.io.Serializable;

//选择时段
public class CourseUserPeriodItem implements Serializable {

	private CourseUserPeriod courseUserPeriod;

	public CourseUserPeriod getCourseUserPeriod() {
		return courseUserPeriod;
	}

	public void setCourseUserPeriod(CourseUserPeriod courseUserPeriod) {
		this.courseUserPeriod = courseUserPeriod;
	}
}
