package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;

/**
 * PaymentOptions has no accessor, so only the invoice and the error can be read.
 */
public class CheckoutResponse {

    @he.c_2("Invoice")
    private Invoice invoice;
    @he.c_2("PaymentOptions")
    private List<Object> paymentOptions = null;
    @he.c_2("Error")
    private ServiceError  error;

    @he.c_2("Error")
    public ServiceError getError() {
        return error;
    }

    @he.c_2("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

}
