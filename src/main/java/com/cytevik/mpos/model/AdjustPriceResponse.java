/*
 * Result of a price adjustment, filled by Gson from the keys named on its fields: a flag saying
 * whether the change was made, an error object, and the resulting invoice from the v2invoices
 * model.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class AdjustPriceResponse {

    /**
     * Primitive boolean, so a response without this key reads as false, the same value an explicit
     * false gives.
     */
    @SerializedName("IsPriceAdjusted")
    private boolean isPriceAdjusted;

    @SerializedName("Error")
    private Error error;

    @SerializedName("AdjustedInvoice")
    private Invoice adjustedInvoice;

    @SerializedName("IsPriceAdjusted")
    public boolean isIsPriceAdjusted() {
        return isPriceAdjusted;
    }

    @SerializedName("IsPriceAdjusted")
    public void setIsPriceAdjusted(boolean isPriceAdjusted) {
        this.isPriceAdjusted = isPriceAdjusted;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("AdjustedInvoice")
    public Invoice getAdjustedInvoice() {
        return adjustedInvoice;
    }

    @SerializedName("AdjustedInvoice")
    public void setAdjustedInvoice(Invoice adjustedInvoice) {
        this.adjustedInvoice = adjustedInvoice;
    }

}
