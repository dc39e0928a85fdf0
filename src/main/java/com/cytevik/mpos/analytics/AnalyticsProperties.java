/*
 * Holds the property names and fixed string values attached to analytics events and super
 * properties, with names in Key and values in Value.
 */
package com.cytevik.mpos.analytics;

public final class AnalyticsProperties {

    /**
     * Names are sent as written and their styles differ (SourceApp, activeUser, payment_type,
     * switch-to); JSON keys compare exactly, so none can be normalised without changing the key.
     */
    public static class Key{
        public static final String SOURCE_APP = "SourceApp";
        public static final String ACCOUNT = "Account";
        public static final String CENTER_NAME = "Center";
        public static final String ROLE_NAME = "Role";
        public static final String ACTIVE_USER="activeUser";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String STATUS = "status";
        public static final String INVOICE_ID = "invoiceid";
        public static final String SWITCH_TO = "switch-to";
        public static final String CONTROL_TAKEN_BY = "controlTakenBy";
    }

    /**
     * String values for some of these keys; SOURCE_APP_EVENT_TYPE has no key of its own in Key.
     */
    public static class Value{
        public static final String SOURCE_APP_ANDROID = "MobilePosAndroid";
        public static final String SOURCE_APP_EVENT_TYPE = "client";
        public static final String PAYMENT_TYPE_CARD = "card";
        public static final String PAYMENT_TYPE_READER = "card_reader";
        public static final String STATUS_SUCCESS = "success";
        public static final String STATUS_FAILED = "failed";
    }
}
