/*
 * Request to reopen an invoice, naming it by its string id and carrying free-text comments; fields
 * left unset stay null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ReOpenInvoiceRequestModel {
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Optional text; when null, Gson's default output omits the Comments key.
     */
    @SerializedName("Comments")
    private String comments;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("Comments")
    public String getComments() {
        return comments;
    }

    @SerializedName("Comments")
    public void setComments(String comments) {
        this.comments = comments;
    }
}
