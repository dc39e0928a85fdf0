/*
 * Gson target for the reply to removing a payment, holding an error, the invoice as returned and a
 * flag for whether the payment was removed.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class PaymentRemovalResult {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * A primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("IsPaymentRemoved")
    private boolean isPaymentRemoved;

    @SerializedName("RefundTransaction")
    private CardTransaction2 refundTransaction;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("IsPaymentRemoved")
    public boolean isPaymentRemoved() {
        return isPaymentRemoved;
    }

}
