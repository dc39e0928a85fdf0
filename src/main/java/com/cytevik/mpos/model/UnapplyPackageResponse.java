/*
 * Gson target for the package unapply reply, holding a success flag, an error and the invoice.
 * When IsPackageUnapplied is absent the flag stays false, and missing Error or Invoice keys leave
 * those fields null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UnapplyPackageResponse {
    @SerializedName("IsPackageUnapplied")
    private boolean isPackageUnapplied;
    /**
     * Stays null when the reply carries no Error key.
     */
    @SerializedName("Error")
    private Error error;
    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsPackageUnapplied")
    public boolean isIsPackageUnapplied() {
        return isPackageUnapplied;
    }

    @SerializedName("IsPackageUnapplied")
    public void setIsPackageUnapplied(boolean isPackageUnapplied) {
        this.isPackageUnapplied = isPackageUnapplied;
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
