/*
 * How a change to service time is handled, with codes 0 to 2 and a reverse lookup from code to
 * constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum ChangeServiceTimeWarnings {

    BLOCK(0),
    ALLOW(1),
    WARN(2);
    int warning;
    /**
     * Filled once in the static block from values(); getByValue returns null for any code outside
     * 0 to 2.
     */
    private static final Map<Integer, ChangeServiceTimeWarnings> SERVICE_DURATION_WARNINGS_MAP = new HashMap<>();

    static {
        for (ChangeServiceTimeWarnings type : ChangeServiceTimeWarnings.values()) {
            SERVICE_DURATION_WARNINGS_MAP.put(type.getValue(), type);
        }
    }

    ChangeServiceTimeWarnings(int warning) {
        this.warning = warning;
    }

    public int getValue() {
        return warning;
    }

    public static ChangeServiceTimeWarnings getByValue(int value) {

        return SERVICE_DURATION_WARNINGS_MAP.get(value);
    }
}
