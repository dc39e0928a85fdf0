/*
 * Result of an invoice update as Gson reads it: a success flag, the resulting checkout entries and
 * an error object, each exposed by a getter and setter.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateInvoiceResponse {

    @SerializedName("IsUpdated")
    private Boolean isUpdated;
    @SerializedName("CheckoutList")
    private List<CheckoutListNew> checkoutList = new ArrayList<>();
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    @SerializedName("CheckoutList")
    public List<CheckoutListNew> getCheckoutList() {
        return checkoutList;
    }

    @SerializedName("CheckoutList")
    public void setCheckoutList(List<CheckoutListNew> checkoutList) {
        this.checkoutList = checkoutList;
    }

    @SerializedName("IsUpdated")
    public Boolean getIsUpdated() {
        return isUpdated;
    }

    @SerializedName("IsUpdated")
    public void setIsUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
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
