/*
 * Gson target for the loyalty-points unapply reply, holding a success flag, an error and the
 * invoice. Keys missing from the JSON leave the flag false and the object fields null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UnapplyLoyaltyPointsResponse {
    @SerializedName("IsLoyaltyPointsUnapplied")
    private boolean isLoyaltyPointsUnapplied;
    /**
     * Null unless the reply includes an Error key, so it must be checked before use.
     */
    @SerializedName("Error")
    private Error error;
    /**
     * Invoice type from the v2invoices package, filled as a nested object when the Invoice key is
     * present.
     */
    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsLoyaltyPointsUnapplied")
    public boolean isIsLoyaltyPointsUnapplied() {
        return isLoyaltyPointsUnapplied;
    }

    @SerializedName("IsLoyaltyPointsUnapplied")
    public void setIsLoyaltyPointsUnapplied(boolean isLoyaltyPointsUnapplied) {
        this.isLoyaltyPointsUnapplied = isLoyaltyPointsUnapplied;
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
