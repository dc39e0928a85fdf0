/*
 * Tags a call origin with integer codes 0 to 2, read through getCallFrom().
 */
package com.cytevik.mpos.model.enums;

public enum CallOrigin {

	PROFILE(0),POS(1), APT_BOOK(2);
	
	int callFrom;

	private CallOrigin(int callFrom) {
		this.callFrom = callFrom;
	}

	public int getCallFrom() {
		return callFrom;
	}
	
}
