/*
 * Response to a membership request, decoded by Gson into an applied flag, an error object, and the
 * invoice from the v2invoices model.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApplyMembershipResponse {

    /**
     * Primitive, so a response without this key leaves it false. Its getter keeps the doubled
     * prefix, as isIsMembershipApplied.
     */
    @SerializedName("IsMembershipApplied")
    private boolean isMembershipApplied;

    @SerializedName("Error")
    private Error error;

    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsMembershipApplied")
    public boolean isIsMembershipApplied() {
        return isMembershipApplied;
    }

    @SerializedName("IsMembershipApplied")
    public void setIsMembershipApplied(boolean isMembershipApplied) {
        this.isMembershipApplied = isMembershipApplied;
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
