package com.cytevik.mpos.model.enums;

/**
 * Calling contexts coded 0 to 2, with getValue returning the code.
 */
public enum GppCallFrom {
    PROFILE(0),
    POS(1),
    APT_BOOK(2);

    int callFrom;

    GppCallFrom(int callFrom) {
        this.callFrom = callFrom;
    }

    public int getValue() {
        return callFrom;
    }
}
