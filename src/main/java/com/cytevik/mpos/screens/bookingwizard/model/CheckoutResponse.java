/*
 * Gson model of one checkout result, carrying an invoice, payment options and an error. Only the
 * invoice and the error have getters.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CheckoutResponse {

    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("PaymentOptions")
    private List<Object> paymentOptions = null;
    @SerializedName("Error")
    private ServiceError  error;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

}
