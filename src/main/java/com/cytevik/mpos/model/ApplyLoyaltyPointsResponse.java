/*
 * Response to a loyalty points request, decoded by Gson into an applied flag, an error object, and
 * the invoice from the v2invoices model.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApplyLoyaltyPointsResponse {

    /**
     * Reads as false when the key is missing, so a caller cannot tell a missing flag from an
     * explicit false.
     */
    @SerializedName("IsLoyaltyPointsApplied")
    private boolean isLoyaltyPointsApplied;

    @SerializedName("Error")
    private Error error;

    @SerializedName("Invoice")
    private Invoice invoice;

    @SerializedName("IsLoyaltyPointsApplied")
    public boolean isIsLoyaltyPointsApplied() {
        return isLoyaltyPointsApplied;
    }

    @SerializedName("IsLoyaltyPointsApplied")
    public void setIsLoyaltyPointsApplied(boolean isLoyaltyPointsApplied) {
        this.isLoyaltyPointsApplied = isLoyaltyPointsApplied;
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
