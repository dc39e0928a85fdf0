/*
 * Failure description pairing a reason string with a NativeError built from a message and a code.
 */
package com.cytevik.zenotistripeterminal;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Hashtable;

class FailureReason {

    private String errorReason;
    NativeError error;

    FailureReason(String reason, String message, int code) {
        this.errorReason = reason;
        this.error = new NativeError(message, code);
    }

    String getErrorReason() {
        return errorReason;
    }

    /**
     * Builds a new Hashtable on each call; the reason and the error's localized description must
     * be non-null, since Hashtable throws NullPointerException on null values.
     */
    Dictionary<String, Serializable> getMap() {
        Dictionary<String, Serializable> dict = new Hashtable<>();
        dict.put("reason", errorReason);
        dict.put("errorStatusCode", error.getCode());
        dict.put("errorMessage", error.getLocalizedDescription());
        return dict;
    }
}
