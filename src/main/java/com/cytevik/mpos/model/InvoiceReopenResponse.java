package com.cytevik.mpos.model;

import he.c_2;

/**
 * isInvoiceReOpen() also returns false when the flag was never assigned, so read getError
 * alongside it.
 */
public class InvoiceReopenResponse {
    @c_2("Status")
    private int status;
    @c_2("IsInvoiceReOpen")
    private boolean isInvoiceReOpen;
    @c_2("Error")
    private ServiceError error;

    @c_2("Error")
    public ServiceError getError() {
        return error;
    }

    @c_2("IsInvoiceReOpen")
    public boolean isInvoiceReOpen() {
        return isInvoiceReOpen;
    }

}
