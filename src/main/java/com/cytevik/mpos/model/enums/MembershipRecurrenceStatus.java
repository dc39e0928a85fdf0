/*
 * Recurring membership states with codes 1 to 12 and Default at -1, plus a reverse lookup by code
 * through a map filled once when the enum class initializes.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum MembershipRecurrenceStatus {
    Active(1),
    InActive(2),
    Frozen(3),
    Cancelled(4),
    Expired(5),
    Closed(6),
    NotStarted(7),
    Suspended(8),
    DoNothing(9),
    Deleted(10),
    Suspended_PendingTries(11),
    Failed(12),
    Default(-1);

    int type;
    private static final Map<Integer, MembershipRecurrenceStatus> intToTypeMap = new HashMap<Integer, MembershipRecurrenceStatus>();

    static {
        for (MembershipRecurrenceStatus type : MembershipRecurrenceStatus.values()) {
            intToTypeMap.put(type.getValue(), type);
        }
    }

    MembershipRecurrenceStatus(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

    /**
     * Returns null for codes without a constant, including 0; unlike InvoiceStatus.get, there is
     * no fallback to Default.
     */
    public static MembershipRecurrenceStatus getByValue(int value) {
        return intToTypeMap.get(value);
    }
}
