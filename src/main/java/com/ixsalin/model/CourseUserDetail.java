/*
 * Holds a user's course choice as one season selection plus a list of period items, each of which
 * wraps one CourseUserPeriod. Both accessors store and return references directly, so the list
 * starts null rather than empty.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

//用户选课详情表
public class CourseUserDetail implements Serializable {

	private CourseUserSeason courseUserSeason;
	private ArrayList<CourseUserPeriodItem> courseUserPeriodDetail;

	public ArrayList<CourseUserPeriodItem> getCourseUserPeriodDetail() {
		return courseUserPeriodDetail;
	}

	public CourseUserSeason getCourseUserSeason() {
		return courseUserSeason;
	}

	public void setCourseUserPeriodDetail(ArrayList<CourseUserPeriodItem> courseUserPeriodDetail) {
		this.courseUserPeriodDetail = courseUserPeriodDetail;
	}

	public void setCourseUserSeason(CourseUserSeason courseUserSeason) {
		this.courseUserSeason = courseUserSeason;
	}
}
