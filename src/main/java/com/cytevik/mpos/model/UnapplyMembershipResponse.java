/*
 * Gson target for the membership unapply reply, holding a success flag, an error and the invoice.
 * When IsMembershipUnapplied is absent the flag stays false, and missing Error or Invoice keys
 * leave those fields null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UnapplyMembershipResponse {
    @SerializedName("IsMembershipUnapplied")
    private boolean isMembershipUnapplied;
    /**
     * Null unless the reply includes an Error key, so callers check it before reading it.
     */
    @SerializedName("Error")
    private Error error;
    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsMembershipUnapplied")
    public boolean isIsMembershipUnapplied() {
        return isMembershipUnapplied;
    }

    @SerializedName("IsMembershipUnapplied")
    public void setIsMembershipUnapplied(boolean isMembershipUnapplied) {
        this.isMembershipUnapplied = isMembershipUnapplied;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }
}
