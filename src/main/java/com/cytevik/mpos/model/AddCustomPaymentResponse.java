/*
 * Reply to adding a custom payment, read from PascalCase keys. It holds the updated invoice, a
 * flag for whether the payment was added, and an Error object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class AddCustomPaymentResponse {

    @SerializedName("Invoice")
    @Expose
    private Invoice invoice;
    /**
     * Boxed Boolean, so it is null rather than false when the key is absent, and unboxing it
     * directly would throw NullPointerException.
     */
    @SerializedName("IsCustomPaymentAdded")
    @Expose
    private Boolean isCustomPaymentAdded;
    @SerializedName("Error")
    @Expose
    private Error error;

    public Boolean getIsCustomPaymentAdded() {
        return isCustomPaymentAdded;
    }

    public void setIsCustomPaymentAdded(Boolean isCustomPaymentAdded) {
        this.isCustomPaymentAdded = isCustomPaymentAdded;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

}
