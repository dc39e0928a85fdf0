package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Notification message types keyed by sparse numeric codes from 61 to 156, with a static map that
 * resolves an incoming code to its constant.
 */
public enum NotificationMessageType {

    APPOINTMENT_COMPLETE(61),
    CHECKIN(62),
    CONNECT(72),
    AUTOPAY_SUCCESS(106),
    AUTOPAY_FAILURE(107),
    THERAPIST_CHECK_IN(108),
    THERAPIST_CHECK_OUT(109),
    WORKSHOP_MODIFIED(126),
    WORKSHOP_REMAINDER(127),
    INSTRUCTOR_REQUEST_APPROVAL(133),
    INSTRUCTOR_REQUEST_EXPIRY(134),
    INSTRUCTOR_REQUEST_EXPIRY_REMINDER(135),
    EVENT_SCHEDULED(137),
    CLASS_SCHEDULED(138),
    INSTRUCTOR_REQUEST_DECLINE(139),
    NEW_SUBSTITUTION_REQUEST(156);
    int notificationtype;
    /**
     * Populated from values() in the static block; because the codes are unique, each key holds
     * exactly one constant.
     */
    private static final Map<Integer, NotificationMessageType> NOTIFICATION_MESSAGE_TYPE_MAP = new HashMap<>();

    static {
        for (NotificationMessageType type : NotificationMessageType.values()) {
            NOTIFICATION_MESSAGE_TYPE_MAP.put(type.getValue(), type);
        }
    }

    NotificationMessageType(int notificationtype) {
        this.notificationtype = notificationtype;
    }

    public int getValue() {
        return notificationtype;
    }

    /**
     * A code with no constant, such as 100, returns null, and a switch on that null would throw
     * NullPointerException.
     */
    public static NotificationMessageType getByValue(int value) {
        return NOTIFICATION_MESSAGE_TYPE_MAP.get(value);
    }
}
