/*
 * Holds one homework assignment: string ids for itself, its school and its paper, a name, a
 * status, three timestamps and two text fields. The timestamps here are long, unlike the int times
 * in the other records. Accessors use underscore names, such as getPaper_id.
 */
package com.ixsalin.model;

import java.io.Serializable;

// 作业
public class Homework implements Serializable {

	private String id;
	private String schoolId;
	private String paperId;
	private String name;
	private int status;
	private long createTime; 
	private long endTime;
	private long modifyTime;
	/**
	 * Both text fields start as empty strings, so a newly built Homework returns "" rather than
	 * null from getStudent_notice and getComment until a setter stores something else.
	 */
	private String studentNotice = "";
	private String comment = "";

	public String getComment() {
		return comment;
	}
	public long getCreate_time() {
		return createTime;
	}
	public long getEnd_time() {
		return endTime;
	}
	public String getId() {
		return id;
	}
	public long getModify_time() {
		return modifyTime;
	}
	public String getName() {
		return name;
	}
	public String getPaper_id() {
		return paperId;
	}
	public String getSchool_id() {
		return schoolId;
	}
	public int getStatus() {
		return status;
	}
	public String getStudent_notice() {
		return studentNotice;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCreate_time(long create_time) {
		this.createTime = create_time;
	}
	public void setEnd_time(long end_time) {
		this.endTime = end_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setModify_time(long modify_time) {
		this.modifyTime = modify_time;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPaper_id(String paper_id) {
		this.paperId = paper_id;
	}
	public void setSchool_id(String school_id) {
		this.schoolId = school_id;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStudent_notice(String student_notice) {
		this.studentNotice = student_notice;
	}
}
