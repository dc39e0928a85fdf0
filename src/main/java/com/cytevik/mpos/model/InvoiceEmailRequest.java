package com.cytevik.mpos.model;

/**
 * Request body with setters only. Both values stay null until set.
 */
public class InvoiceEmailRequest {


    @he.c_2("Email")
    private String email;

    @he.c_2("InvoiceId")
    private String invoiceId;



    @he.c_2("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @he.c_2("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }



}
