package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Duration check outcomes keyed by int code. BLOCK is 0.
 */
public enum ServiceDurationWarning {

	BLOCK(0), ALLOW(1), WARN(2);

	/**
	 * Returns null for any code outside 0 to 2, and for no code (a session without the setting).
	 * Callers must handle null rather than expect a fallback constant.
	 */
	public static ServiceDurationWarning fromValue(final Integer value) {
		return SERVICE_DURATION_WARNINGS_MAP.get(value);
	}

	private static final Map<Integer, ServiceDurationWarning> SERVICE_DURATION_WARNINGS_MAP = new HashMap<Integer, ServiceDurationWarning>();

	static {
		for (final ServiceDurationWarning warning : ServiceDurationWarning
				.values()) {
			SERVICE_DURATION_WARNINGS_MAP.put(warning.getWarning(), warning);
		}
	}

	int warning;

	ServiceDurationWarning(final int w) {
		warning = w;
	}

	public int getWarning() {
		return warning;
	}
}
