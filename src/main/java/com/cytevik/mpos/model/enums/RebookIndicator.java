/*
 * Two indicator codes, 8 and 9, read through getIndicator().
 */
package com.cytevik.mpos.model.enums;

public enum RebookIndicator {
    RECURRING(8), REBOOK(9);

	int indicator;

	private RebookIndicator(int indicator) {
		this.indicator = indicator;
	}

	public int getIndicator() {
		return indicator;
	}
    
}
