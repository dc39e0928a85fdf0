/*
 * Reply to a reopen-invoice request, holding an integer status, a reopened flag and an optional
 * Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ReOpenInvoiceResponseModel {

    /**
     * Its codes are not defined here; 0 when the key is absent.
     */
    @SerializedName("Status")
    private int status;
    /**
     * Primitive, so an absent key reads as false, the same as an explicit false.
     */
    @SerializedName("IsInvoiceReOpen")
    private boolean isInvoiceReOpen;
    @SerializedName("Error")
    private Error error;

    @SerializedName("IsInvoiceReOpen")
    public boolean isIsInvoiceReOpen() {
        return isInvoiceReOpen;
    }

    @SerializedName("IsInvoiceReOpen")
    public void setIsInvoiceReOpen(boolean isInvoiceReOpen) {
        this.isInvoiceReOpen = isInvoiceReOpen;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("Status")
    public int getStatus() {
        return status;
    }

    @SerializedName("Status")
    public void setStatus(int status) {
        this.status = status;
    }
}
