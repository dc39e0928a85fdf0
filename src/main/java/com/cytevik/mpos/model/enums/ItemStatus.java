/*
 * Item statuses with integer codes and a lookup from code to constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum ItemStatus {

	/**
	 * Code 11 is unused and Default carries -1, so fromValue(11) and fromValue(-1) both give
	 * Default.
	 */
	Active(1), InActive(2), Frozen(3), Cancelled(4), Expired(5), Closed(6), NotStarted(
			7), Suspended(8), Refund(9), Deleted(10), Failed(12), Default(-1), Upgrade(
			13), Downgrade(14);

	/**
	 * Unknown codes never produce null; they fall back to Default.
	 */
	public static ItemStatus fromValue(final int value) {
		final ItemStatus type = intToTypeMap.get(value);
		if (type == null) {
			return Default;
		} else {
			return type;
		}
	}

	private static final Map<Integer, ItemStatus> intToTypeMap = new HashMap<Integer, ItemStatus>();
	static {
		for (final ItemStatus type : ItemStatus.values()) {
			intToTypeMap.put(type.getType(), type);
		}
	}

	int type;

	ItemStatus(final int t) {
		type = t;
	}

	public int getType() {
		return type;
	}

}
