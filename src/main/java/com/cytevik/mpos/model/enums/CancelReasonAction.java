/*
 * Holds a single cancel action whose code, 0, is read through getReasonActionType().
 */
package com.cytevik.mpos.model.enums;

public enum CancelReasonAction {

	Cancel(0);

	int reasonActionType;

	private CancelReasonAction(int type) {
		this.reasonActionType = type;
	}

	public int getReasonActionType() {
		return reasonActionType;
	}

}
