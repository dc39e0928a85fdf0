/*
 * Therapist warning levels coded 0 to 2, matching their ordinals, with a code lookup.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum TherapistWarningType {

	Block(0), Warn(1), AllowWithAuthorization(2);

	/**
	 * Returns null for any code other than 0, 1 or 2, so a missing constant must be handled.
	 */
	public static TherapistWarningType fromValue(final int value) {
		return THERAPIST_WARNING_TYPE_MAP.get(value);
	}

	private static Map<Integer, TherapistWarningType> THERAPIST_WARNING_TYPE_MAP = new HashMap<Integer, TherapistWarningType>();
	static {
		for (final TherapistWarningType warning : TherapistWarningType
				.values()) {
			THERAPIST_WARNING_TYPE_MAP.put(warning.getWarning(), warning);
		}
	}

	int warning;

	private TherapistWarningType(final int w) {
		warning = w;
	}

	public int getWarning() {
		return warning;
	}
}
