/*
 * Describes a question type by an id, display text and an integer type code; QuestionDetail holds
 * it in its questionType field, and toString prints all three.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class QuestionType implements Serializable {
	private int id;
	private String text;
	private int type;

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "QuestionType [id=" + id + ", text=" + text + ", type=" + type
				+ "]";
	}

}
