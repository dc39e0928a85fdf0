/*
 * Holds the result of applying a discount to an invoice, as Gson maps it from the PascalCase keys
 * IsDiscountApplied, Invoice and Error.
 */
package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApplyDiscountResponse {

    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * The name is fully qualified because a bare Error would resolve to java.lang.Error.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;




    /**
     * Returns the IsDiscountApplied flag; this getter and setSSGChanged are the only accessors for
     * it.
     */
    public boolean isSSGChanged() {
        return isDiscountApplied;
    }

    public void setSSGChanged(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
