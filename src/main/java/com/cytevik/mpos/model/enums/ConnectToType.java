package com.cytevik.mpos.model.enums;

/**
 * Employee recipient scopes with codes 1 to 5, returned by getValue.
 */
public enum ConnectToType {
    ALLORGEMPLOYEES(1),
    ALLCENTEREMPLOYEES(2),
    ALLJOBEMPLOYEES(3),
    ALLROLEEMPLOYEES(4),
    SPECIFICEMPLOYEES(5);

    int toType;

    ConnectToType(int toType) {
        this.toType = toType;
    }

    public int getValue() {
        return toType;
    }
}
