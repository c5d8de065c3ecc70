/*
 * Wraps a single Student; the field is declared after its accessors but behaves the same.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class StudentDetail implements Serializable {

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	private Student student;
}
