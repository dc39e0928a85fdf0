package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout list starts empty rather than null. IsUpdated is a Boolean and may be null.
 */
public class CheckoutUpdateResponse {

    @he.c_2("CheckoutList")
    private List<CheckoutResponse> checkoutList = new ArrayList<CheckoutResponse>();
    @he.c_2("IsUpdated")
    private Boolean isUpdated;
    @he.c_2("Error")
    private ServiceError error;

    @he.c_2("CheckoutList")
    public List<CheckoutResponse> getCheckoutList() {
        return checkoutList;
    }

    @he.c_2("Error")
    public ServiceError getError() {
        return error;
    }

    @he.c_2("IsUpdated")
    public Boolean getIsUpdated() {
        return isUpdated;
    }

}
