/*
 * Joins one enrollment with its course detail, user, order and course classes, so a single object
 * carries everything about a sign-up. Each accessor pair stores or returns one reference, and the
 * class fills in nothing by itself. toString nests each member's own toString output, so printing
 * this object also prints the whole CourseDetail tree.
 */
package com.ixsalin.model;

import java.io.Serializable;

//报名详情
public class EnrollmentDetail implements Serializable{

	private Enrollment enrollment;
	private CourseDetail courseDetail;
	private User user;
	private Order order;
	private CourseClasses courseClasses;

	public CourseClasses getCourseClasses() {
		return courseClasses;
	}

	public CourseDetail getCourseDetail() {
		return courseDetail;
	}

	public Enrollment getEnrollment() {
		return enrollment;
	}

	public Order getOrder() {
		return order;
	}

	public User getUser() {
		return user;
	}

	public void setCourseClasses(CourseClasses courseClasses) {
		this.courseClasses = courseClasses;
	}

	public void setCourseDetail(CourseDetail courseDetail) {
		this.courseDetail = courseDetail;
	}

	public void setEnrollment(Enrollment enrollment) {
		this.enrollment = enrollment;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "EnrollmentDetail{" +
				"enrollment=" + enrollment +
				", courseDetail=" + courseDetail +
				", user=" + user +
				", order=" + order +
				", courseClasses=" + courseClasses +
				'}';
	}
}
