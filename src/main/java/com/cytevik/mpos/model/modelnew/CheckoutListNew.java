/*
 * Checkout data nested inside an add-invoice response: the invoice, the payment options offered
 * for it, and an error object, all filled by Gson from the matching JSON keys.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

import java.util.List;

public class CheckoutListNew  {

    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("PaymentOptions")
    private List<PaymentOption> paymentOptions = null;
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @SerializedName("PaymentOptions")
    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    @SerializedName("PaymentOptions")
    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

}
