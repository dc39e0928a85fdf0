package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class InvoicePaymentResponse {
    @Expose
    @SerializedName("Error")
    private ServiceError error;

    @Expose
    @SerializedName("Invoice")
    private Invoice invoice;

    @Expose
    @SerializedName("IsCustomPaymentAdded")
    private Boolean isCustomPaymentAdded;

    public ServiceError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it directly throws
     * NullPointerException.
     */
    public Boolean getCustomPaymentAdded() {
        return isCustomPaymentAdded;
    }
}
