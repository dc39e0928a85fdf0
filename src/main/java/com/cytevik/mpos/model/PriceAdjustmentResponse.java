package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * The three values are independent. Nothing here ties a non-null adjusted invoice to the adjusted
 * flag or to a null error.
 */
public class PriceAdjustmentResponse {

    @he.c_2("AdjustedInvoice")
    private Invoice adjustedInvoice;

    @he.c_2("Error")
    private ApiError error;

    @he.c_2("IsPriceAdjusted")
    private boolean isPriceAdjusted;

    @he.c_2("AdjustedInvoice")
    public Invoice getAdjustedInvoice() {
        return adjustedInvoice;
    }

    @he.c_2("Error")
    public ApiError getError() {
        return error;
    }

    @he.c_2("IsPriceAdjusted")
    public boolean isPriceAdjusted() {
        return isPriceAdjusted;
    }

}
