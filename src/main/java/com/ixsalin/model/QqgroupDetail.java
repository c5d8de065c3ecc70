/*
 * Wraps one Qqgroup; toString nests Qqgroup's shorter output, which omits the campus, grade and
 * time fields.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class QqgroupDetail implements Serializable {
	private Qqgroup qqgroup;

	public Qqgroup getQqgroup() {
		return qqgroup;
	}

	public void setQqgroup(Qqgroup qqgroup) {
		this.qqgroup = qqgroup;
	}

	@Override
	public String toString() {
		return "QqgroupDetail{" +
				"qqgroup=" + qqgroup +
				'}';
	}
}
