/*
 * Membership statuses with integer codes and a lookup from code to constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum MembershipStatus {

	Active(1), Frozen(3), Expired(5), CancelledRefund(6), NotStarted(7), NotApplicable(8), Default(-1);

	/**
	 * Code 0 maps straight to Default without touching the map; other codes absent from it, such
	 * as 2 or 4, return null.
	 */
	public static MembershipStatus fromValue(final int value) {
		return (value==0)?Default:intToTypeMap.get(value);
	}

	private static final Map<Integer, MembershipStatus> intToTypeMap = new HashMap<Integer, MembershipStatus>();
	static {
		for (final MembershipStatus type : MembershipStatus.values()) {
			intToTypeMap.put(type.getType(), type);
		}
	}
	
	int type;

	private MembershipStatus(final int t) {
		type = t;
	}

	public int getType() {
		return type;
	}

}
