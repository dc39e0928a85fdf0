/*
 * Request body that holds comment text for an invoice, which Gson writes under InvoiceId and
 * Comments.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceComment {

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Set through setComments; this class has no getter for it.
     */
    @SerializedName("Comments")
    private String comments;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return this.invoiceId;
    }

    @SerializedName("Comments")
    public void setComments(String comments) {
        this.comments = comments;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
