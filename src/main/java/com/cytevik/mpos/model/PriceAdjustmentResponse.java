/*
 * Gson response for a price change, giving the adjusted invoice, an "IsPriceAdjusted" flag and an
 * error.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;
import com.google.gson.annotations.SerializedName;

public class PriceAdjustmentResponse {

    @SerializedName("AdjustedInvoice")
    private Invoice adjustedInvoice;

    @SerializedName("Error")
    private ApiError error;

    /**
     * False when the key is absent, so a missing flag reads the same as an explicit false.
     */
    @SerializedName("IsPriceAdjusted")
    private boolean isPriceAdjusted;

    @SerializedName("AdjustedInvoice")
    public Invoice getAdjustedInvoice() {
        return adjustedInvoice;
    }

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("IsPriceAdjusted")
    public boolean isPriceAdjusted() {
        return isPriceAdjusted;
    }

}
