/*
 * Gson response shaped like the apply response, with an Error, the Invoice and an
 * IsGiftCardUnapplied flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class GiftCardUnapplyResponse {
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * A primitive boolean, so it reads false when the key is missing.
     */
    @SerializedName("IsGiftCardUnapplied")
    private boolean isGiftCardUnapplied;

    @SerializedName("Error")
    public ServiceError getError() {
        return this.error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return this.invoice;
    }

    @SerializedName("IsGiftCardUnapplied")
    public boolean isGiftCardUnapplied() {
        return this.isGiftCardUnapplied;
    }
}
