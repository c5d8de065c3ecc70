/*
 * Serializable page payload carrying a position, a list of items, optional text and a Campus;
 * ContentPagerAdapter fills in the position and the list for each page. Serialising it also needs
 * the list items and the Campus to be serializable.
 */
package com.ixsalin.widget.SlidingTabLayout;

import com.ixsalin.model.Campus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageContent implements Serializable{
	/**
	 * Starts as an empty list, but setDateList replaces it with whatever list the caller passes.
	 */
	private List<Object> dateList=new ArrayList<Object>();//要加载数据的列数据
	private int position;//位置
	private String content;//内容
	private Campus campus;
	public Campus getCampus() {
		return campus;
	}
	public String getContent() {
		return content;
	}
	public List<Object> getDateList() {
		return dateList;
	}
	public int getPostion() {
		return position;
	}
	public void setCampus(Campus campus) {
		this.campus = campus;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDateList(List<Object> dateList) {
		this.dateList = dateList;
	}
	public void setPostion(int postion) {
		this.position = postion;
	}
	
}
