/*
 * Holds the metadata of one image file: an id, a name, a width and height, a seconds value, full
 * and small URLs and a path. The fields are public and can also be reached through accessors with
 * underscore names, such as getFile_id for fileId. Code that maps by accessor therefore sees keys
 * like file_id, while code that reads the fields directly sees camel-case names.
 */
package com.ixsalin.model;

import java.io.Serializable;

//图片详情
public class AddImageDetail implements Serializable{

	public int fileId;
	public String fileName;
	public int width;
	public int height;
	public int seconds;
	public String url;
	public String smallUrl;
	public String filePath;
	
	/**
	 * The no-arg constructor leaves the ints at 0 and the strings null until setters or direct
	 * field writes fill them.
	 */
	public AddImageDetail() {
		super();
	}
	
	public int getFile_id() {
		return fileId;
	}
	public String getFile_name() {
		return fileName;
	}
	public String getFile_path() {
		return filePath;
	}
	public int getHeight() {
		return height;
	}
	public int getSeconds() {
		return seconds;
	}
	public String getSmall_url() {
		return smallUrl;
	}
	public String getUrl() {
		return url;
	}
	public int getWidth() {
		return width;
	}

	public void setFile_id(int file_id) {
		this.fileId = file_id;
	}
	public void setFile_name(String file_name) {
		this.fileName = file_name;
	}
	public void setFile_path(String file_path) {
		this.filePath = file_path;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	public void setSmall_url(String small_url) {
		this.smallUrl = small_url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		// Uses the underscore keys, puts quotes around string values and prints an unset string as
		// 'null'.
		return "AddImageDetail{" +
				"file_id=" + fileId +
				", file_name='" + fileName + '\'' +
				", width=" + width +
				", height=" + height +
				", seconds=" + seconds +
				", url='" + url + '\'' +
				", small_url='" + smallUrl + '\'' +
				", file_path='" + filePath + '\'' +
				'}';
	}
}
