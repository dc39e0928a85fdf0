/*
 * Conflict results keyed by integer codes, zero for no conflict and a distinct negative code for
 * each kind, with a map for reverse lookup.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum ConflictType {

	NoConflict(0), TherapistIsBusyAtThisTime(-1), RoomIsBusy(-2), TherapistCanNotRenderTheService(
			-3), SelectedRoomIsNotAllowedForTheMentionedService(-4), TherapistIsNotWorkingAtTheGivenTime(
			-5), ResourceIsNotAvailble(-6), EquipmentIsNotAvailable(
			-7);

	/**
	 * Returns null for any code not in the map, such as 1 or -8; there is no fallback constant.
	 */
	public static ConflictType fromValue(final int value) {
		return CONFLICTS_WARNING_TYPE_MAP.get(value);
	}

	private static Map<Integer, ConflictType> CONFLICTS_WARNING_TYPE_MAP = new HashMap<Integer, ConflictType>();
	static {
		// Runs once at class load, after all constants exist, so each code maps to its constant.
		for (final ConflictType conflict : ConflictType
				.values()) {
			CONFLICTS_WARNING_TYPE_MAP.put(conflict.getConflict(), conflict);
		}
	}

	int conflict;

	private ConflictType(final int c) {
		conflict = c;
	}

	public int getConflict() {
		return conflict;
	}
}
