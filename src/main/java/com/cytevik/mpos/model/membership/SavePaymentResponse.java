/*
 * Reply to a save-payment call: whether the payment was saved, the related Invoice, and an error
 * object, each mapped from PascalCase keys.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class SavePaymentResponse {

    /**
     * Primitive boolean, so a reply without "IsSaved" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("IsSaved")
    private boolean isSaved;

    /**
     * The Invoice type comes from the v2invoices model package, and Gson builds it from the nested
     * "Invoice" object.
     */
    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
