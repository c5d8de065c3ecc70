/*
 * Combines a Phase with its Grade and a list of SubjectDetail entries; the list is stored as
 * given, so a caller that changes it later changes what this object holds.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhaseDetail implements Serializable {
	private Phase phase;
	private Grade grade;
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only that class.
	 */
	private ArrayList<SubjectDetail> subjectDetail;

	public Grade getGrade() {
		return grade;
	}

	public Phase getPhase() {
		return phase;
	}

	public ArrayList<SubjectDetail> getSubjectDetail() {
		return subjectDetail;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	public void setPhase(Phase phase) {
		this.phase = phase;
	}

	public void setSubjectDetail(ArrayList<SubjectDetail> subjectDetail) {
		this.subjectDetail = subjectDetail;
	}

	@Override
	public String toString() {
		return "PhaseDetail{" +
				"phase=" + phase +
				", grade=" + grade +
				", subjectDetail=" + subjectDetail +
				'}';
	}
}
