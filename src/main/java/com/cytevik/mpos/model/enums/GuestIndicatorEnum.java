package com.cytevik.mpos.model.enums;

/**
 * Guest indicator codes: RECURRING is 8 and REBOOK is 9, returned by getValue.
 */
public enum GuestIndicatorEnum {
    RECURRING(8),
    REBOOK(9);

    int indicator;

    GuestIndicatorEnum(int indicator) {
        this.indicator = indicator;
    }

    public int getValue() {
        return indicator;
    }
}
