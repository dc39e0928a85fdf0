/*
 * Gson result of applying a gift card: an applied flag, the invoice that comes back with it, and
 * an error object. Only the fields carry key annotations, and the accessors are plain.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApplyGiftCardResponse {
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("IsGiftCardApplied")
    private boolean isGiftCardApplied;

    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("Error")
    private Error error;

    public boolean isGiftCardApplied() {
        return isGiftCardApplied;
    }

    public void setGiftCardApplied(boolean giftCardApplied) {
        isGiftCardApplied = giftCardApplied;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
