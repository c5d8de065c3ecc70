/*
 * Describes one lesson video: its id and file id, a URL, a title and content text, start, end and
 * creation times, a seconds value, a view count, and show, delete and close flags. Every numeric
 * field is an int, the flags included, so unset values read as 0, and the class gives no meaning
 * to any particular value. Accessors use underscore names such as getIs_del, while getId and setId
 * map straight to the id field.
 */
package com.ixsalin.model;

import java.io.Serializable;

//课程视频
public class LessonVideo implements Serializable {

	private int id;
	private String url;
	private int fileId;
	private int startTime;
	private int endTime;
	private int createTime;
	private int isShow;
	private int isDel;
	private int isClose;
	private String content;
	private String title;
	/**
	 * An int whose meaning this class does not define; it is stored and returned exactly as given.
	 */
	private int system;
	private int seconds;
	private int views;
	
	public String getContent() {
		return content;
	}
	public int getCreate_time() {
		return createTime;
	}
	public int getEnd_time() {
		return endTime;
	}
	public int getFile_id() {
		return fileId;
	}
	public int getId() {
		return id;
	}
	public int getIs_close() {
		return isClose;
	}
	public int getIs_del() {
		return isDel;
	}
	public int getIs_show() {
		return isShow;
	}
	public int getSeconds() {
		return seconds;
	}
	public int getStart_time() {
		return startTime;
	}
	public int getSystem() {
		return system;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public int getViews() {
		return views;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time(int create_time) {
		this.createTime = create_time;
	}
	public void setEnd_time(int end_time) {
		this.endTime = end_time;
	}
	public void setFile_id(int file_id) {
		this.fileId = file_id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_close(int is_close) {
		this.isClose = is_close;
	}
	public void setIs_del(int is_del) {
		this.isDel = is_del;
	}
	public void setIs_show(int is_show) {
		this.isShow = is_show;
	}
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	public void setStart_time(int start_time) {
		this.startTime = start_time;
	}
	public void setSystem(int system) {
		this.system = system;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setViews(int views) {
		this.views = views;
	}
	
	
}
