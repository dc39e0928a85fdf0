/*
 * Error details built from a map of values, taking StatusCode, Message and InternalMessage when
 * they are present.
 */
package com.cytevik.zenotistripeterminal;

import java.util.HashMap;

class APIResponseErrorFlutter {

    private int statusCode;
    private String message;
    private String internalMessage;

    int getStatusCode() {
        return statusCode;
    }

    String getMessage() {
        return message;
    }

    String getInternalMessage() {
        return internalMessage;
    }

    /**
     * A key missing from the map leaves its field at the default, 0 or null. A present StatusCode
     * must be a non-null Integer and the other two must be Strings, or the cast or unboxing
     * throws.
     */
    APIResponseErrorFlutter(HashMap<String, Object> values) {
        if (values.containsKey("StatusCode")) {
            this.statusCode = (Integer) values.get("StatusCode");
        }
        if (values.containsKey("Message")) {
            this.message = (String) values.get("Message");
        }
        if (values.containsKey("InternalMessage")) {
            this.internalMessage = (String) values.get("InternalMessage");
        }
    }
}
