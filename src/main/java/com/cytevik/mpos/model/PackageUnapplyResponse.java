/*
 * Response body that Gson fills from JSON holding an Error entry, a v2invoices Invoice and an
 * IsPackageUnapplied flag, each read through a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PackageUnapplyResponse {

    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Invoice")
    private com.cytevik.mpos.model.v2invoices.Invoice invoice;

    /**
     * Being primitive, it reads false when the key is missing from the response.
     */
    @SerializedName("IsPackageUnapplied")
    private boolean isPackageUnapplied;


    /**
     * @return The error
     */
    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }


    /**
     * @return The invoice
     */
    @SerializedName("Invoice")
    public com.cytevik.mpos.model.v2invoices.Invoice getInvoice() {
        return invoice;
    }


    /**
     * @return The isPackageUnapplied
     */
    @SerializedName("IsPackageUnapplied")
    public boolean isPackageUnapplied() {
        return isPackageUnapplied;
    }


}
