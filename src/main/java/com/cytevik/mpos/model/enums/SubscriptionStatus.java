/*
 * Subscription statuses with integer codes and a lookup that falls back to Default.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum SubscriptionStatus {

	/**
	 * Codes 1 to 14 are all used here, with 11 as Suspended_PendingTries, and Default is -1.
	 */
	Active(1), InActive(2), Frozen(3), Cancelled(4), Expired(5), Closed(6), NotStarted(
			7), Suspended(8), DoNothing(9), Deleted(10), Suspended_PendingTries(
			11), Failed(12), Default(-1), Upgrade(13), Downgrade(14);

	/**
	 * An unmapped code such as 0 or 15 returns Default instead of null.
	 */
	public static SubscriptionStatus fromValue(final int value) {
		final SubscriptionStatus type = intToTypeMap.get(value);
		if (type == null) {
			return Default;
		} else {
			return type;
		}
	}

	private static final Map<Integer, SubscriptionStatus> intToTypeMap = new HashMap<Integer, SubscriptionStatus>();
	static {
		for (final SubscriptionStatus type : SubscriptionStatus.values()) {
			intToTypeMap.put(type.getType(), type);
		}
	}

	int type;

	SubscriptionStatus(final int t) {
		type = t;
	}

	public int getType() {
		return type;
	}

}
