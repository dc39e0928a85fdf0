/*
 * Request body pairing an email address with an invoice id. Callers set both, and Gson writes them
 * under the Email and InvoiceId keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceEmailRequest {


    @SerializedName("Email")
    private String email;

    @SerializedName("InvoiceId")
    private String invoiceId;



    @SerializedName("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }



}
