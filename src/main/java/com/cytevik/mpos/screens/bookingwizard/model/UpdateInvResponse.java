/*
 * Gson maps the response of an invoice update into this object: the resulting checkout entries,
 * whether the update went through, and an error.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

import java.util.ArrayList;
import java.util.List;

public class UpdateInvResponse {

    /**
     * Starts as an empty list, so an object built by hand or from JSON without this key gives an
     * empty list rather than null. An explicit JSON null still replaces it with null.
     */
    @SerializedName("CheckoutList")
    private List<CheckoutList> checkoutList = new ArrayList<CheckoutList>();
    /**
     * Boxed so that a missing IsUpdated stays null, which differs from false. Callers must handle
     * null before unboxing it into a boolean.
     */
    @SerializedName("IsUpdated")
    private Boolean isUpdated;
    /**
     * Uses the Error class from com.cytevik.mpos.model, which is not the Error type used in
     * TherapistSearchForSegments.
     */
    @SerializedName("Error")
    private Error error;

    @SerializedName("CheckoutList")
    public List<CheckoutList> getCheckoutList() {
        return checkoutList;
    }

    @SerializedName("CheckoutList")
    public void setCheckoutList(List<CheckoutList> checkoutList) {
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
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
