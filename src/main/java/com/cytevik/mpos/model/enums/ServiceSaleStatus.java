/*
 * Three service-selling modes, each holding the integer code that getValue returns: -1, 1 or 0.
 */
package com.cytevik.mpos.model.enums;

public enum ServiceSaleStatus {

    SALE_SALE_DISABLED_BILLING(-1),

    SERVICE_SELLING_AND_APPTBOOK_VIEW_ENABLED(1),

    SERVICE_SELLING_ENABLE_APPTBOOK_VIEW_DISABLED(0);

    int sale;

    ServiceSaleStatus(int sale) {
        this.sale = sale;
    }

    public int getValue() {
        return sale;
    }
}
