/*
 * Fee kinds with integer codes and a lookup that turns codes back into constants.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum FeeType {

	Default(-1), Cycle(1), OneTime(2), SetUpFee(3), FreezeFee(4), AnnualFee(
			5), CancellationFee(6);

	/**
	 * Never returns null: an unmapped code such as 0 or 7 yields Default (-1), and -1 itself also
	 * resolves to Default through the map.
	 */
	public static FeeType fromValue(final int value) {
		final FeeType type = intToTypeMap.get(value);
		if (type == null) {
			return Default;
		} else {
			return type;
		}
	}

	private static final Map<Integer, FeeType> intToTypeMap = new HashMap<Integer, FeeType>();
	static {
		for (final FeeType type : FeeType.values()) {
			intToTypeMap.put(type.getType(), type);
		}
	}

	int type;

	FeeType(final int t) {
		type = t;
	}

	public int getType() {
		return type;
	}
}
