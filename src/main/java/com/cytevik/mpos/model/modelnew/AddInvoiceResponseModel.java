/*
 * Response to the add-invoice call that Gson fills from JSON: a "Checkout" object, an
 * "IsInvoiceAdded" flag and an "Error" object, each reachable through its getter.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;

public class AddInvoiceResponseModel {

    @SerializedName("Checkout")
    private CheckoutListNew checkoutList;
    /**
     * A wrapper Boolean, so it is null when the key is missing, and unboxing it into a boolean
     * then throws a NullPointerException.
     */
    @SerializedName("IsInvoiceAdded")
    private Boolean IsInvoiceAdded;
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    @SerializedName("Checkout")
    public CheckoutListNew getCheckoutList() {
        return checkoutList;
    }

    @SerializedName("Checkout")
    public void setCheckoutList(CheckoutListNew checkoutList) {
        this.checkoutList = checkoutList;
    }

    @SerializedName("IsInvoiceAdded")
    public void setInvoiceAdded(Boolean invoiceAdded) {
        IsInvoiceAdded = invoiceAdded;
    }

    @SerializedName("IsInvoiceAdded")
    public Boolean getInvoiceAdded() {
        return IsInvoiceAdded;
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
