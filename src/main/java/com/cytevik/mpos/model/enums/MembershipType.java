/*
 * Membership types with integer codes, where All (-1) stands beside the single types, plus a code
 * lookup.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum MembershipType {

	All(-1), NonRecurring(0), Recurring(1), Setup(2), AnnualFee(3);

	/**
	 * Returns null for codes outside -1 to 3; 0 maps to NonRecurring, not to a fallback.
	 */
	public static MembershipType fromValue(final int value) {
		return intToTypeMap.get(value);
	}

	private static final Map<Integer, MembershipType> intToTypeMap = new HashMap<Integer, MembershipType>();
	static {
		for (final MembershipType type : MembershipType.values()) {
			intToTypeMap.put(type.getMembershipType(), type);
		}
	}

	int membershipType;

	private MembershipType(final int t) {
		membershipType = t;
	}

	public int getMembershipType() {
		return membershipType;
	}
}
