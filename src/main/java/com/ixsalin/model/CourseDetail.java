/*
 * Gathers everything about one course into a single serializable object. It holds the course
 * itself, its image, campus and campus time, classroom, grade, subject, phase, level, method,
 * period, status and season, plus a list of per-date details. Each accessor pair reads or replaces
 * one reference without copying or checking it, so any member may be null until it is set.
 * toString joins the toString output of every nested object in a fixed order.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

//课程详情
public class CourseDetail implements Serializable {

	private CourseFile file;
	private Course course;
	private CampusTime campusTime;
	/**
	 * The only collection member; its accessors are named in the singular (getCourseDateDetail),
	 * while the field name is plural.
	 */
	private ArrayList<CourseDateDetail> courseDateDetails;
	private CourseLevel courseLevel;
	private CourseMethod courseMethod;
	private CoursePeriod  coursePeriod ;
	private Campus campus;
	private Grade grade;
	private Subject2 subject;
	private Phase phase;
	private Classroom classroom;
	private CourseStatus courseStatus;
	private CourseSeason courseSeason;

	public Campus getCampus() {
		return campus;
	}
	public CampusTime getCampusTime() {
		return campusTime;
	}
	public Classroom getClassroom() {
		return classroom;
	}
	public Course getCourse() {
		return course;
	}
	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this detail.
	 */
	public ArrayList<CourseDateDetail> getCourseDateDetail() {
		return courseDateDetails;
	}
	public CourseLevel getCourseLevel() {
		return courseLevel;
	}
	public CourseMethod getCourseMethod() {
		return courseMethod;
	}
	public CoursePeriod getCoursePeriod() {
		return coursePeriod;
	}
	public CourseSeason getCourseSeason() {
		return courseSeason;
	}

	public CourseStatus getCourseStatus() {
		return courseStatus;
	}
	public CourseFile getFile() {
		return file;
	}
	public Grade getGrade() {
		return grade;
	}
	public Phase getPhase() {
		return phase;
	}
	public Subject2 getSubject() {
		return subject;
	}
	
	public void setCampus(Campus campus) {
		this.campus = campus;
	}
	public void setCampusTime(CampusTime campusTime) {
		this.campusTime = campusTime;
	}
	public void setClassroom(Classroom classroom) {
		this.classroom = classroom;
	}
	public void setCourse(Course course) {
		this.course = course;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setCourseDateDetail(ArrayList<CourseDateDetail> courseDateDetail) {
		this.courseDateDetails = courseDateDetail;
	}
	public void setCourseLevel(CourseLevel courseLevel) {
		this.courseLevel = courseLevel;
	}
	public void setCourseMethod(CourseMethod courseMethod) {
		this.courseMethod = courseMethod;
	}
	public void setCoursePeriod( CoursePeriod  coursePeriod) {
		this.coursePeriod  = coursePeriod ;
	}
	public void setCourseSeason(CourseSeason courseSeason) {
		this.courseSeason = courseSeason;
	}
	public void setCourseStatus(CourseStatus courseStatus) {
		this.courseStatus = courseStatus;
	}
	public void setFile(CourseFile file) {
		this.file = file;
	}
	public void setGrade(Grade grade) {
		this.grade = grade;
	}
	public void setPhase(Phase phase) {
		this.phase = phase;
	}
	public void setSubject(Subject2 subject) {
		this.subject = subject;
	}

	@Override
	public String toString() {
		// A null member prints as null, and the date-detail list prints through ArrayList's
		// toString as a bracketed, comma-separated list.
		return "CourseDetail{" +
				"file=" + file +
				", course=" + course +
				", campusTime=" + campusTime +
				", courseDateDetail=" + courseDateDetails +
				", courseLevel=" + courseLevel +
				", courseMethod=" + courseMethod +
				", coursePeriod=" + coursePeriod +
				", campus=" + campus +
				", grade=" + grade +
				", subject=" + subject +
				", phase=" + phase +
				", classroom=" + classroom +
				", courseStatus=" + courseStatus +
				", courseSeason=" + courseSeason +
				'}';
	}
}
