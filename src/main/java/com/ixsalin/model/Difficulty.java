/*
 * Pairs a homework difficulty id with its display text.
 */
package com.ixsalin.model;

import java.io.Serializable;

// 作业难度
public class Difficulty implements Serializable{

	/**
	 * Stored as a float, so toString prints an id of 2 as 2.0.
	 */
	private float difficultyId;
	private String text;

	public float getId() {
		return difficultyId;
	}

	public String getText() {
		return text;
	}

	public void setId(float id) {
		this.difficultyId = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Difficulty [id=" + difficultyId + ", text=" + text + "]";
	}
	
}
