/*
 * Gson model of a checkout update reply: a list of CheckoutResponse items, an updated flag and an
 * error.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CheckoutUpdateResponse {

    @SerializedName("CheckoutList")
    private List<CheckoutResponse> checkoutList = new ArrayList<CheckoutResponse>();
    @SerializedName("IsUpdated")
    private Boolean isUpdated;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("CheckoutList")
    public List<CheckoutResponse> getCheckoutList() {
        return checkoutList;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("IsUpdated")
    public Boolean getIsUpdated() {
        return isUpdated;
    }

}
