/*
 * Notification types keyed by sparse integer codes, with a map from code back to constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum NotificationType {

	/**
	 * Codes are not contiguous (61, 62, 72, then 106 to 109), so ordinal() cannot stand in for
	 * them.
	 */
	APPOINTMENT_COMPLETE(61), CHECKIN(62), CONNECT(72),AUTOPAY_SUCCESS(106),AUTOPAY_FAILURE(107),THERAPIST_CHECK_IN(108),THERAPIST_CHECK_OUT(109);

	/**
	 * Returns null for any unlisted code, e.g. 63 or 100.
	 */
	public static NotificationType fromValue(final int value) {
		return NOTIFICATION_MESSAGE_TYPE_MAP.get(value);
	}

	private static final Map<Integer, NotificationType> NOTIFICATION_MESSAGE_TYPE_MAP = new HashMap<Integer, NotificationType>();
	static {
		for (final NotificationType type : NotificationType.values()) {
			NOTIFICATION_MESSAGE_TYPE_MAP.put(type.getNotificationtype(), type);
		}
	}

	
	int notificationtype;
	
	NotificationType(final int t) {
		notificationtype = t;
	}

	public int getNotificationtype() {
		return notificationtype;
	}
	
	
}
