/*
 * Reply to an invoice reopen call, carrying a reopen flag, a status number and an error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceReopenResponse {
    @SerializedName("Status")
    private int status;
    /**
     * Primitive, so it reads false if the key is missing.
     */
    @SerializedName("IsInvoiceReOpen")
    private boolean isInvoiceReOpen;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("IsInvoiceReOpen")
    public boolean isInvoiceReOpen() {
        return isInvoiceReOpen;
    }

}
