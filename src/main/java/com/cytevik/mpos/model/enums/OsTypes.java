package com.cytevik.mpos.model.enums;

/**
 * Operating system codes 0 to 2, plus UNKNOWN at 21.
 */
public enum OsTypes {
    WINDOWS(0),
    IOS(1),
    ANDROID(2),
    UNKNOWN(21);

    int os;

    OsTypes(int os) {
        this.os = os;
    }

    public int getValue() {
        return os;
    }
}
