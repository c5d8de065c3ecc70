/*
 * Pairs one CourseDate with one PlanStat as a serializable plan entry. Both start null, and
 * toString prints each one through its own toString.
 */
package com.ixsalin.model;

import java.io.Serializable;

//课程开课计划
public class CoursePlan implements Serializable {

	private CourseDate courseDate;
	private PlanStat planStat;

	public CourseDate getCourseDate() {
		return courseDate;
	}

	public PlanStat getPlanStat() {
		return planStat;
	}

	public void setCourseDate(CourseDate courseDate) {
		this.courseDate = courseDate;
	}

	public void setPlanStat(PlanStat planStat) {
		this.planStat = planStat;
	}

	@Override
	public String toString() {
		return "CoursePlan{" +
				"courseDate=" + courseDate +
				", planStat=" + planStat +
				'}';
	}
}
