/*
 * Describes one phase record: its id, a grade_id and display text; PhaseDetail and EntityBundle
 * carry it alongside other records, and toString prints all three fields.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Phase implements Serializable {
	private int id;
	private int grade_id;
	private String text;

	public int getGrade_id() {
		return grade_id;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setGrade_id(int grade_id) {
		this.grade_id = grade_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Phase{" +
				"id=" + id +
				", grade_id=" + grade_id +
				", text='" + text + '\'' +
				'}';
	}
}
