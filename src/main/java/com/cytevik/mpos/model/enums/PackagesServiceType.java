package com.cytevik.mpos.model.enums;

/**
 * Package service scopes coded 1 to 3, plus Default at -1; getValue returns the code.
 */
public enum PackagesServiceType {
    Default(-1),
    Category(1),
    Service(2),
    Tag(3);

    int type;

    PackagesServiceType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
