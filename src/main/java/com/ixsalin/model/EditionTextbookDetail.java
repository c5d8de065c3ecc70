/*
 * Pairs a Textbook with its EditionTextbook record so both can be passed around as one object.
 * Each setter stores the reference it is given, and toString prints the textbook before the
 * edition record.
 */
package com.ixsalin.model;

import java.io.Serializable;

//教材版本
public class EditionTextbookDetail implements Serializable {

	private Textbook textbook;
	private EditionTextbook editionTextbook;

	public EditionTextbook getEditionTextbook() {
		return editionTextbook;
	}
	public Textbook getTextbook() {
		return textbook;
	}
	public void setEditionTextbook(EditionTextbook editionTextbook) {
		this.editionTextbook = editionTextbook;
	}
	public void setTextbook(Textbook textbook) {
		this.textbook = textbook;
	}
	@Override
	public String toString() {
		return "EditionTextbookDetail{" +
				"textbook=" + textbook +
				", editionTextbook=" + editionTextbook +
				'}';
	}
}
