/*
 * Holds fourteen fields of one resource record: a string H_id and an int id, item_id and course_id
 * as strings, username, title, create_time, the integer codes type, resource_type, status,
 * old_type and if_show, plus old_item_id and linked_H_id. toString prints every field.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Resource implements Serializable {
	private String H_id;
	private int id;
	/**
	 * item_id is a String while old_item_id is an int, so the two cannot be compared without
	 * converting one of them.
	 */
	private String item_id;
	private String course_id;
	private int create_time;
	private String username;
	private int type;
	private int resource_type;
	/**
	 * status, type, resource_type, old_type and if_show are plain ints; no constants or range
	 * checks are defined here, so any int is accepted.
	 */
	private int status;
	private String title;
	private int old_item_id;
	private String linked_H_id;
	private int old_type;
	private int if_show;

	public String getCourse_id() {
		return course_id;
	}

	public int getCreate_time() {
		return create_time;
	}

	public String getH_id() {
		return H_id;
	}

	public int getId() {
		return id;
	}

	public int getIf_show() {
		return if_show;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getLinked_H_id() {
		return linked_H_id;
	}

	public int getOld_item_id() {
		return old_item_id;
	}

	public int getOld_type() {
		return old_type;
	}

	public int getResource_type() {
		return resource_type;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUsername() {
		return username;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	/**
	 * The parameter is h_id but the field is H_id, so the assignment needs no this prefix; the
	 * capitalised field name gives the accessors getH_id and setH_id.
	 */
	public void setH_id(String h_id) {
		H_id = h_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIf_show(int if_show) {
		this.if_show = if_show;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setLinked_H_id(String linked_H_id) {
		this.linked_H_id = linked_H_id;
	}

	public void setOld_item_id(int old_item_id) {
		this.old_item_id = old_item_id;
	}

	public void setOld_type(int old_type) {
		this.old_type = old_type;
	}

	public void setResource_type(int resource_type) {
		this.resource_type = resource_type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		return "Resource{" +
				"H_id='" + H_id + '\'' +
				", id=" + id +
				", item_id='" + item_id + '\'' +
				", course_id='" + course_id + '\'' +
				", create_time=" + create_time +
				", username='" + username + '\'' +
				", type=" + type +
				", resource_type=" + resource_type +
				", status=" + status +
				", title='" + title + '\'' +
				", old_item_id=" + old_item_id +
				", linked_H_id='" + linked_H_id + '\'' +
				", old_type=" + old_type +
				", if_show=" + if_show +
				'}';
	}
}
