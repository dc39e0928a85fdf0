/*
 * Gson response with a ServiceError, the resulting Invoice and an IsGiftCardApplied flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class GiftCardApplyResponse {
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * Reads false when the key is absent, because it is a primitive boolean.
     */
    @SerializedName("IsGiftCardApplied")
    private boolean isGiftCardApplied;


    public ServiceError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public boolean isGiftCardApplied() {
        return isGiftCardApplied;
    }
}
