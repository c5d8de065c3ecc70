/*
 * Records one link between a textbook edition and the grade, subject, phase, campus and city it
 * belongs to, with every link stored as an integer id. The record's own id is kept in recordId but
 * exposed through getId and setId. The other accessors use underscore names such as getEdition_id.
 * Unset ids read as 0.
 */
package com.ixsalin.model;

import java.io.Serializable;

//教材版本
public class EditionTextbook implements Serializable {

	private int recordId;
	private int editionId;
	private int textbookId;
	private int gradeId;
	private int subjectId;
	private int phaseId;
	private int campusId;
	private int openCityId;
	
	public int getCampus_id() {
		return campusId;
	}
	public int getEdition_id() {
		return editionId;
	}
	public int getGrade_id() {
		return gradeId;
	}
	public int getId() {
		return recordId;
	}
	public int getOpenCity_id() {
		return openCityId;
	}
	public int getPhase_id() {
		return phaseId;
	}
	public int getSubject_id() {
		return subjectId;
	}
	public int getTextbook_id() {
		return textbookId;
	}
	public void setCampus_id(int campus_id) {
		this.campusId = campus_id;
	}
	public void setEdition_id(int edition_id) {
		this.editionId = edition_id;
	}
	public void setGrade_id(int grade_id) {
		this.gradeId = grade_id;
	}
	public void setId(int id) {
		this.recordId = id;
	}
	public void setOpenCity_id(int openCity_id) {
		this.openCityId = openCity_id;
	}
	public void setPhase_id(int phase_id) {
		this.phaseId = phase_id;
	}
	public void setSubject_id(int subject_id) {
		this.subjectId = subject_id;
	}
	public void setTextbook_id(int textbook_id) {
		this.textbookId = textbook_id;
	}

	@Override
	public String toString() {
		// Prints every id under its underscore key, with id standing for recordId.
		return "EditionTextbook{" +
				"id=" + recordId +
				", edition_id=" + editionId +
				", textbook_id=" + textbookId +
				", grade_id=" + gradeId +
				", subject_id=" + subjectId +
				", phase_id=" + phaseId +
				", campus_id=" + campusId +
				", openCity_id=" + openCityId +
				'}';
	}
}
