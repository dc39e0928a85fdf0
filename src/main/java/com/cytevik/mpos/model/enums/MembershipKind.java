/*
 * Membership kinds coded 0 to 3, read through getMType(); no reverse lookup.
 */
package com.cytevik.mpos.model.enums;

public enum MembershipKind {

	NONRECURRINGMEMBERSHIP(0), RECURRINGMEMBERSHIP(1), SETUPMEMBERSHIP(2), ANNUALFEEMEMBERSHIP(3);

	int mType;
	private MembershipKind(int t) {
		mType = t;
	}
	public int getMType() {
		return mType;
	}
	
}
