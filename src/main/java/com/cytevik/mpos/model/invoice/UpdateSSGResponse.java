/*
 * Holds the response to an SSG change on an invoice: the IsSSGChanged flag, an Invoice and an
 * Error, mapped by Gson from those keys.
 */
package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UpdateSSGResponse {

    @SerializedName("IsSSGChanged")
    private boolean isSSGChanged;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * The qualified name keeps java.lang.Error from being picked.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;




    public boolean isSSGChanged() {
        return isSSGChanged;
    }

    public void setSSGChanged(boolean SSGChanged) {
        isSSGChanged = SSGChanged;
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
