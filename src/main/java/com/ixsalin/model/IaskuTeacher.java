/*
 * Holds a teacher's user name and nickname as two strings; the user name is exposed through
 * underscore-named accessors.
 */
package com.ixsalin.model;

import java.io.Serializable;

//老师的基本信息
public class IaskuTeacher implements Serializable {

	private String userName;
	private String nick;

	public String getNick() {
		return nick;
	}

	public String getUser_name() {
		return userName;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setUser_name(String user_name) {
		this.userName = user_name;
	}
}
