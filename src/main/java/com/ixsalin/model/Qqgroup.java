/*
 * Describes one group entry with its id, name, a qq string, an android_key string, integer
 * campus_id and grade_id, and an integer create_time.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Qqgroup implements Serializable {
	private int campus_id;
	private int create_time;
	/**
	 * Held as plain text; nothing here reads or checks its format.
	 */
	private String android_key;
	private int grade_id;
	private int id;
	private String name;
	private String qq;

	public String getAndroid_key() {
		return android_key;
	}

	public int getCampus_id() {
		return campus_id;
	}

	public int getCreate_time() {
		return create_time;
	}

	public int getGrade_id() {
		return grade_id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getQq() {
		return qq;
	}

	public void setAndroid_key(String android_key) {
		this.android_key = android_key;
	}

	public void setCampus_id(int campus_id) {
		this.campus_id = campus_id;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	/**
	 * Prints only android_key, name, qq and id; campus_id, grade_id and create_time are left out
	 * of log output.
	 */
	@Override
	public String toString() {
		return "Qqgroup{" +
				"android_key='" + android_key + '\'' +
				", name='" + name + '\'' +
				", qq='" + qq + '\'' +
				", id=" + id +
				'}';
	}
}
