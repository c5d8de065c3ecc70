/*
 * Adds a chosen number and its allowed bounds to a text item.
 */
package com.ixsalin.model;

import java.io.Serializable;

//选择季节本数据内容
public class CourseUserSeason extends TextItem implements Serializable{

	/**
	 * The defaults are number 6, maximum 6 and minimum 2; the setters store any value without
	 * comparing it to the bounds.
	 */
	private int number = 6;
	private int maxNumber = 6;
	private int minNumber = 2;

	public int getMax_number() {
		return maxNumber;
	}

	public int getMin_number() {
		return minNumber;
	}

	public int getNumber() {
		return number;
	}

	public void setMax_number(int max_number) {
		this.maxNumber = max_number;
	}

	public void setMin_number(int min_number) {
		this.minNumber = min_number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
