/*
 * Models the reply to a payment removal: a removed flag, an Invoice from the v2invoices package,
 * an error object and a refund transaction. Gson fills the fields from capitalized JSON keys, and
 * callers read them through the getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

@SuppressWarnings("unused")
public class RemovePaymentResponse {
    /**
     * Reads false both when the reply says no removal happened and when the key is absent, so this
     * field alone cannot tell those two cases apart.
     */
    @SerializedName("IsPaymentRemoved")
    private boolean isPaymentRemoved;
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("Error")
    private Error error;
    /**
     * Stays null when the reply has no RefundTransaction key.
     */
    @SerializedName("RefundTransaction")
    private RefundTransaction refundTransaction;

    @SerializedName("IsPaymentRemoved")
    public boolean isIsPaymentRemoved() {
        return isPaymentRemoved;
    }

    @SerializedName("IsPaymentRemoved")
    public void setIsPaymentRemoved(boolean isPaymentRemoved) {
        this.isPaymentRemoved = isPaymentRemoved;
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

    @SerializedName("RefundTransaction")
    public RefundTransaction getRefundTransaction() {
        return refundTransaction;
    }

    @SerializedName("RefundTransaction")
    public void setRefundTransaction(RefundTransaction refundTransaction) {
        this.refundTransaction = refundTransaction;
    }
}
