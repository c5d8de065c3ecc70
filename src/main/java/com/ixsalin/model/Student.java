/*
 * Holds one student's profile: username, nick, class_id, school_address, an integer user_verified,
 * and integer create_time and modify_time. It does not override toString, so logging prints only
 * the class name and hash code.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Student implements Serializable {
	private String class_id;
	private int create_time;
	private int modify_time;
	private String nick;
	private String school_address;
	/**
	 * An int rather than a boolean, so any value is accepted; nothing here limits it to 0 or 1.
	 */
	private int user_verified;
	private String username;

	public String getClass_id() {
		return class_id;
	}

	public int getCreate_time() {
		return create_time;
	}

	public int getModify_time() {
		return modify_time;
	}

	public String getNick() {
		return nick;
	}

	public String getSchool_address() {
		return school_address;
	}

	public int getUser_verified() {
		return user_verified;
	}

	public String getUsername() {
		return username;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public void setModify_time(int modify_time) {
		this.modify_time = modify_time;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setSchool_address(String school_address) {
		this.school_address = school_address;
	}

	public void setUser_verified(int user_verified) {
		this.user_verified = user_verified;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
