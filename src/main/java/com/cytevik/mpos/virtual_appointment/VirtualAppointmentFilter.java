/*
 * Two filter choices, each mapped by getValue to an integer code: WITH is 0 and WITHOUT is 1.
 */
package com.cytevik.mpos.virtual_appointment;

public enum VirtualAppointmentFilter {
    WITH(0),
    WITHOUT(1);

    int filter;

    VirtualAppointmentFilter(int filter){
        this.filter = filter;
    }

    public int getValue() {
        return filter;
    }
}
