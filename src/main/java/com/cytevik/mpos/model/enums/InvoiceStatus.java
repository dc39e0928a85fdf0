/*
 * Invoice states with non-contiguous codes 0, 1, 4 and 11.
 */
package com.cytevik.mpos.model.enums;

public enum InvoiceStatus {
    Open(0),
    Processed(1),
    Closed(4),
    NotSpecified(11);

    int statusVal;

    InvoiceStatus(int statusVal) {
        this.statusVal = statusVal;
    }

    public int getValue() {
        return statusVal;
    }

    /**
     * Scans every constant for a matching code and falls back to NotSpecified, so get(2) returns
     * NotSpecified rather than null.
     */
    public static InvoiceStatus get(int v) {
        InvoiceStatus ret = NotSpecified;
        for (InvoiceStatus status : InvoiceStatus.values())
            if (status.statusVal == v)
                ret = status;
        return ret;
    }
}
