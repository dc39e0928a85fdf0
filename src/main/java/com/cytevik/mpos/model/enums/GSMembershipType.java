/*
 * Membership type values with codes -1 to 2, where All is -1, plus a static map that turns a code
 * back into its constant.
 */
package com.cytevik.mpos.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum GSMembershipType {
    All(-1),
    NonRecurring(0),
    Recurring(1),
    Setup(2);

    int membershipType;
    /**
     * getByValue looks codes up here; an unmapped code such as 3 yields null.
     */
    private static final Map<Integer, GSMembershipType> intToTypeMap = new HashMap<Integer, GSMembershipType>();

    static {
        for (GSMembershipType type : GSMembershipType.values()) {
            intToTypeMap.put(type.getValue(), type);
        }
    }

    GSMembershipType(int membershipType) {
        this.membershipType = membershipType;
    }

    public int getValue() {
        return membershipType;
    }

    public static GSMembershipType getByValue(int value) {
        return intToTypeMap.get(value);
    }
}
