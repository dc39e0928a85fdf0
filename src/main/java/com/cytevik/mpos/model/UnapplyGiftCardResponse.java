/*
 * Gson target for the gift-card unapply reply, holding a success flag, the invoice and an error. A
 * missing IsGiftCardUnapplied key leaves the flag false, and a missing Invoice or Error key leaves
 * that field null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UnapplyGiftCardResponse {
    @SerializedName("IsGiftCardUnapplied")
    private boolean isGiftCardUnapplied;
    @SerializedName("Invoice")
    private Invoice invoice;
    /**
     * Stays null when the reply has no Error key, so callers must check it before reading it.
     */
    @SerializedName("Error")
    private Error error;

    @SerializedName("IsGiftCardUnapplied")
    public boolean isIsGiftCardUnapplied() {
        return isGiftCardUnapplied;
    }

    @SerializedName("IsGiftCardUnapplied")
    public void setIsGiftCardUnapplied(boolean isGiftCardUnapplied) {
        this.isGiftCardUnapplied = isGiftCardUnapplied;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
