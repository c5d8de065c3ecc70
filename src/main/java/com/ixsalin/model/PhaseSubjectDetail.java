/*
 * Pairs a PhaseSubject link with the Phase and Subject2 records, so readers get both records next
 * to the link; nothing here checks that the ids in phaseSubject match phase and subject.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PhaseSubjectDetail implements Serializable {
	private PhaseSubject phaseSubject;
	private Phase phase;
	private Subject2 subject;

	public Phase getPhase() {
		return phase;
	}

	public PhaseSubject getPhaseSubject() {
		return phaseSubject;
	}

	public Subject2 getSubject() {
		return subject;
	}

	public void setPhase(Phase phase) {
		this.phase = phase;
	}

	public void setPhaseSubject(PhaseSubject phaseSubject) {
		this.phaseSubject = phaseSubject;
	}

	public void setSubject(Subject2 subject) {
		this.subject = subject;
	}

}
