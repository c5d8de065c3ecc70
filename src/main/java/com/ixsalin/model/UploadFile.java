/*
 * Describes one uploaded file: its id, a uid, a directory name, an extension, a type, a size, a
 * creation time, a full URL, and a small URL next to an int hasSmall value. The file id is kept in
 * fileId but exposed through getId and setId, while the other accessors use underscore names. All
 * the ints default to 0 and the strings to null.
 */
package com.ixsalin.model;

import java.io.Serializable;

//上传图片对象
public class UploadFile implements Serializable {

	private String dirName;
	private int uid;
	private int createTime;
	private int hasSmall;
	private String smallUrl;
	private String url;
	private int fileId;
	private int type;
	/**
	 * An int, so a size above Integer.MAX_VALUE cannot be held.
	 */
	private int size;
	private String ext;
	
	public int getCreate_time() {
		return createTime;
	}
	public String getDir_name() {
		return dirName;
	}
	public String getExt() {
		return ext;
	}
	public int getHas_small() {
		return hasSmall;
	}
	public int getId() {
		return fileId;
	}
	public int getSize() {
		return size;
	}
	public String getSmall_url() {
		return smallUrl;
	}
	public int getType() {
		return type;
	}
	public int getUid() {
		return uid;
	}
	public String getUrl() {
		return url;
	}

	public void setCreate_time(int create_time) {
		this.createTime = create_time;
	}
	public void setDir_name(String dir_name) {
		this.dirName = dir_name;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public void setHas_small(int has_small) {
		this.hasSmall = has_small;
	}
	public void setId(int id) {
		this.fileId = id;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setSmall_url(String small_url) {
		this.smallUrl = small_url;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
