/*
 * Pairs a Resource with two string arrays, filePath and oldFilePath; the arrays are stored and
 * returned without copying, and toString prints them element by element with Arrays.toString.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.Arrays;

public class ResourceDetail implements Serializable {
	/**
	 * Null until set; Arrays.toString then prints "null" rather than throwing.
	 */
	private String[] oldFilePath;

	private Resource resource;

	private String[] filePath;

	public String[] getFilePath() {
		return filePath;
	}

	public String[] getOldFilePath() {
		return oldFilePath;
	}

	public Resource getResource() {
		return resource;
	}

	public void setFilePath(String[] filePath) {
		this.filePath = filePath;
	}

	public void setOldFilePath(String[] oldFilePath) {
		this.oldFilePath = oldFilePath;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}

	@Override
	public String toString() {
		return "ResourceDetail{" +
				"oldFilePath=" + Arrays.toString(oldFilePath) +
				", resource=" + resource +
				", filePath=" + Arrays.toString(filePath) +
				'}';
	}
}
