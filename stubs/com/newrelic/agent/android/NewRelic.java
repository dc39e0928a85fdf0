// Stand-in of the New Relic mobile agent's NewRelic (the agent is not served, and monitoring is a
// service): started from the application, it keeps the attributes and handled exceptions it is
// given (attributes, handledExceptions) and sends nothing anywhere.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {
    private static final Map<String, Object> ATTRIBUTES = new HashMap<>();
    private static final List<Map<String, Object>> HANDLED = new ArrayList<>();
    private static volatile boolean started;

    private final String token;
    private boolean crashReporting;

    private NewRelic(String token) {
        this.token = token;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        crashReporting = enabled;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean setAttribute(String name, String value) {
        synchronized (ATTRIBUTES) {
            ATTRIBUTES.put(name, value);
        }
        return true;
    }

    public static boolean recordHandledException(Exception exception, Map<String, Object> attributes) {
        Map<String, Object> record = new HashMap<>(attributes == null ? Collections.emptyMap() : attributes);
        record.put("exception", exception);
        synchronized (HANDLED) {
            HANDLED.add(record);
        }
        return true;
    }

    public static Map<String, Object> attributes() {
        synchronized (ATTRIBUTES) {
            return new HashMap<>(ATTRIBUTES);
        }
    }

    public static List<Map<String, Object>> handledExceptions() {
        synchronized (HANDLED) {
            return new ArrayList<>(HANDLED);
        }
    }
}
