package com.cytevik.mpos.util;

/**
 * Key names in the "cytevik" preferences file. Changing a value leaves data stored under the old
 * name unreachable.
 */
public final class PrefKey {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String CENTER_ID = "CenterId";
    public static final String TEST_KEY = "test";
    public static final String ENABLE_GEOFENCE = "enableGeofence";
    public static final String FEEDBACK_URL = "FeedbackURL";
    public static final String PAYWORKS_PAYMENT_MODE = "payworksPaymentMode";
    public static final String CONFIG_CLASS = "configClass";
    public static final String SECURITY_ROLE_LIST = "securityrolelist";
}
