/*
 * Response to a package request, holding an applied flag, an error object, and the invoice from
 * the v2invoices model, all filled by Gson from the keys on the fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApplyPackageResponse {

    /**
     * Defaults to false when the key is absent, the same value an explicit false gives.
     */
    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;

    @SerializedName("Error")
    private Error error;

    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsPackageApplied")
    public boolean isIsPackageApplied() {
        return isPackageApplied;
    }

    @SerializedName("IsPackageApplied")
    public void setIsPackageApplied(boolean isPackageApplied) {
        this.isPackageApplied = isPackageApplied;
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
