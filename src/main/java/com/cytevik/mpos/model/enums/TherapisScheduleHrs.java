/*
 * Ties three constants to the integer codes 2, 1 and 0, which getValue exposes.
 */
package com.cytevik.mpos.model.enums;

public enum TherapisScheduleHrs {
    ALLOWWITHAUTHORIZATION(2),

    WARN(1),

    BLOCK(0);

    int schHr;

    TherapisScheduleHrs(int schHr) {
        this.schHr = schHr;
    }


    public int getValue() {
        return schHr;
    }
}
