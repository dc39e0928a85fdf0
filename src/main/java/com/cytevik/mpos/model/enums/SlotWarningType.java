/*
 * Slot warning kinds coded 0 to 6 with a map from code back to constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum SlotWarningType {
	TherapistDoubleBooked(0), TherapistOutsideSchedule(1), GuestDoubleBooked(
			2), RoomCapacityExceeded(3), ServiceEndsOutsideCenterHours(
			4), EquipmentCapacityExceeded(5), DayIsHoliday(6);

	/**
	 * Returns null for codes outside 0 to 6; there is no fallback constant.
	 */
	public static SlotWarningType fromValue(final int value) {
		return SLOT_WARNING_TYPE_MAP.get(value);
	}

	private static final Map<Integer, SlotWarningType> SLOT_WARNING_TYPE_MAP = new HashMap<Integer, SlotWarningType>();

	static {
		// Filled once at class load, after every constant is constructed, so each code is present
		// before fromValue runs.
		for (final SlotWarningType warning : SlotWarningType.values()) {
			SLOT_WARNING_TYPE_MAP.put(warning.getSlotwarning(), warning);
		}
	}

	int slotwarning;

	SlotWarningType(final int s) {
		slotwarning = s;
	}

	public int getSlotwarning() {
		return slotwarning;
	}
}
