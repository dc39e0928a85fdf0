/*
 * Constants are declared in descending code order, so ordinal() differs from the code: BLOCK has
 * ordinal 2 but code 0.
 */
package com.cytevik.mpos.model.enums;

public enum HourWarningAction {

	
	ALLOWWITHAUTHORIZATION(2), WARN(1), BLOCK(0);

	int schHr;

	private HourWarningAction(int schHr) {
		this.schHr = schHr;
	}

	public int getSchHr() {
		return schHr;
	}

}
