/*
 * Package states with codes 1 to 8, skipping 2 and 4, and Default at -1, with lookup by code.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum PackageStatus {
    Active(1),
    Frozen(3),
    Expired(5),
    CancelledRefund(6),
    NotStarted(7),
    NotApplicable(8),
    Default(-1);

    int type;
    private static final Map<Integer, PackageStatus> intToTypeMap = new HashMap<Integer, PackageStatus>();

    static {
        for (PackageStatus type : PackageStatus.values()) {
            intToTypeMap.put(type.getValue(), type);
        }
    }

    PackageStatus(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

    public static PackageStatus getByValue(int value) {
        // Code 0 has no constant of its own, so it maps to Default; other unmapped codes, such as
        // 2, return null.
        if (value == 0) {
            return Default;
        } else {
            return intToTypeMap.get(value);
        }
    }
}
