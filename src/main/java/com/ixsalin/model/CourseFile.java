/*
 * Holds the full URL and the small URL of a course image, with accessors named in underscore form.
 */
package com.ixsalin.model;

import java.io.Serializable;

//课程详情的图片
public class CourseFile implements Serializable  {

	private String smallUrl;
	private String url;

	public String getSmall_url() {
		return smallUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setSmall_url(String small_url) {
		this.smallUrl = small_url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// The output is labelled File, not with the class name.
		return "File{" +
				"small_url='" + smallUrl + '\'' +
				", url='" + url + '\'' +
				'}';
	}
}
