/*
 * Pairs a grade id with its display text.
 */
package com.ixsalin.model;

import java.io.Serializable;

//年级
public class Grade implements Serializable {

	private int gradeId;
	private String text;
	
	public Grade() {
		super();
	}
	
	/**
	 * Sets both fields at once; the no-arg constructor instead leaves the id at 0 and the text
	 * null for the setters to fill.
	 */
	public Grade(int id, String text) {
		super();
		this.gradeId = id;
		this.text = text;
	}
	
	public int getId() {
		return gradeId;
	}
	public String getText() {
		return text;
	}
	public void setId(int id) {
		this.gradeId = id;
	}
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Grade [id=" + gradeId + ", text=" + text + "]";
	}
	
}
