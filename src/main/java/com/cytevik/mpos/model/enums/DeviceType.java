package com.cytevik.mpos.model.enums;

/**
 * Device categories coded 0 to 4 in declaration order; getValue returns the code.
 */
public enum DeviceType {
    DESKTOP(0),
    LAPTOP(1),
    PHONE(2),
    TABLET(3),
    UNKNOWN(4);

    int devType;

    DeviceType(int devType) {
        this.devType = devType;
    }

    public int getValue() {
        return devType;
    }
}
