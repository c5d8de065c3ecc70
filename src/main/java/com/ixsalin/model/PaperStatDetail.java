/*
 * Wraps a single PaperStat; getPaperStat returns null until it is set, and toString nests
 * PaperStat's own output.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class PaperStatDetail implements Serializable {
	
	private PaperStat paperStat;

	public PaperStat getPaperStat() {
		return paperStat;
	}

	public void setPaperStat(PaperStat paperStat) {
		this.paperStat = paperStat;
	}

	@Override
	public String toString() {
		return "PaperStatDetail{" +
				"paperStat=" + paperStat +
				'}';
	}
}
