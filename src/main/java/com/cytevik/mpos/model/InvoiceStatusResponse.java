/*
 * Gson reply on whether an invoice is closed, with a status code and a service error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceStatusResponse {

    /**
     * Defaults to -99, which stays in place if the reply has no Status key.
     */
    @SerializedName("Status")
    private int Status = -99;

    @SerializedName("IsInvoiceClosed")
    private boolean IsInvoiceClosed;

    @SerializedName("Error")
    private ServiceError Error;

    @SerializedName("Error")
    public ServiceError getError() {
        return Error;
    }

    @SerializedName("IsInvoiceClosed")
    public boolean isInvoiceClosed() {
        return IsInvoiceClosed;
    }
}
