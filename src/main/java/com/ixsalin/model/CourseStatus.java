/*
 * Wraps a single integer status code, which stays 0 until setStatus is called.
 */
package com.ixsalin.model;

import java.io.Serializable;

//课程状态
public class CourseStatus implements Serializable{

	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
