/*
 * Holds one enrollment record: ids for the enrollment, course, member and order, a study number,
 * creation and payment times, a status, a paid flag and free text. Every numeric field is a plain
 * int, so unset values read as 0, and the two times are stored as int rather than long. Accessors
 * use underscore names, and getId and setId map to enrollmentId.
 */
package com.ixsalin.model;

import java.io.Serializable;

//报名
public class Enrollment implements Serializable {

	private int enrollmentId;
	private String studyNumber;
	private int courseId;
	private int createTime;
	private int payTime;
	private int status;
	private String about;
	/**
	 * An int flag rather than a boolean; this class gives no meaning to any particular value.
	 */
	private int isPay;
	private int memberId;
	private int orderId;

	public String getAbout() {
		return about;
	}

	public int getCourse_id() {
		return courseId;
	}

	public int getCreate_time() {
		return createTime;
	}

	public int getId() {
		return enrollmentId;
	}

	public int getIs_pay() {
		return isPay;
	}

	public int getMember_id() {
		return memberId;
	}

	public int getOrder_id() {
		return orderId;
	}

	public int getPay_time() {
		return payTime;
	}

	public int getStatus() {
		return status;
	}

	public String getStudy_number() {
		return studyNumber;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public void setCourse_id(int course_id) {
		this.courseId = course_id;
	}

	public void setCreate_time(int create_time) {
		this.createTime = create_time;
	}

	public void setId(int id) {
		this.enrollmentId = id;
	}

	public void setIs_pay(int is_pay) {
		this.isPay = is_pay;
	}

	public void setMember_id(int member_id) {
		this.memberId = member_id;
	}

	public void setOrder_id(int order_id) {
		this.orderId = order_id;
	}

	public void setPay_time(int pay_time) {
		this.payTime = pay_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStudy_number(String study_number) {
		this.studyNumber = study_number;
	}

	@Override
	public String toString() {
		// Puts quotes around the two string fields and prints the ints bare; a null about prints
		// as 'null'.
		return "Enrollment{" +
				"id=" + enrollmentId +
				", study_number='" + studyNumber + '\'' +
				", course_id=" + courseId +
				", create_time=" + createTime +
				", pay_time=" + payTime +
				", status=" + status +
				", about='" + about + '\'' +
				", is_pay=" + isPay +
				", member_id=" + memberId +
				", order_id=" + orderId +
				'}';
	}
}
