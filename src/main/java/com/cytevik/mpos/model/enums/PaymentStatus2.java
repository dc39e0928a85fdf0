/*
 * Payment statuses with integer codes and a code-to-constant lookup.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum PaymentStatus2 {

	Default(-1), Pending(1), Collected(2), Waived(3), Stopped(4), Cancelled(5), Failed(6), Deleted(7), Refunded(8);

	/**
	 * Returns null for codes with no constant, such as 0 or 9; -1 resolves to Default through the
	 * map like any other code.
	 */
	public static PaymentStatus2 fromValue(final int value) {
		return intToTypeMap.get(value);
	}

	private static final Map<Integer, PaymentStatus2> intToTypeMap = new HashMap<Integer, PaymentStatus2>();
	static {
		for (final PaymentStatus2 type : PaymentStatus2.values()) {
			intToTypeMap.put(type.getStatusType(), type);
		}
	}

	int statusType;

	PaymentStatus2(final int t) {
		statusType = t;
	}

	public int getStatusType() {
		return statusType;
	}

}
