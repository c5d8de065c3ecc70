/*
 * Links a phase to a subject by their integer ids, phase_id and subject_id, with its own id; all
 * three are 0 when not set.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PhaseSubject implements Serializable {
	private int id;
	private int phase_id;
	private int subject_id;

	public int getId() {
		return id;
	}

	public int getPhase_id() {
		return phase_id;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPhase_id(int phase_id) {
		this.phase_id = phase_id;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

}
