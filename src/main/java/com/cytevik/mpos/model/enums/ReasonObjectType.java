/*
 * Reason object types coded 0 to 3 in declaration order; no reverse lookup exists.
 */
package com.cytevik.mpos.model.enums;

public enum ReasonObjectType {

	Membership(0), TurnAway(1), Appointment(2), Deletion(3);

	int reasonObjectType;

	private ReasonObjectType(int type) {
		this.reasonObjectType = type;
	}

	public int getReasonObjectType() {
		return reasonObjectType;
	}

}
