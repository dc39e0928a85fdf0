/*
 * Holds a parsed JSON reply that carries an optional error, an Invoice and a package-applied flag,
 * each read back through a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class ApiResponse {

    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Invoice")
    private Invoice invoice;

    /**
     * Gson reads keys through the field annotations above, so the annotations on these getters do
     * not change parsing.
     */
    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("IsPackageApplied")
    public boolean isPackageApplied() {

        return isPackageApplied;
    }
}
