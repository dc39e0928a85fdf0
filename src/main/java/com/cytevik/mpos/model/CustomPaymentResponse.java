/*
 * Gson reply holding a list of custom payments and a service error. The list starts empty, so a
 * reply with no CustomPaymentData key yields an empty list rather than null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomPaymentResponse {

    @SerializedName("CustomPaymentData")
    private List<CustomPayment> CustomPaymentData = new ArrayList<>();

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("CustomPaymentData")
    public List<CustomPayment> getCustomPaymentData() {
        return CustomPaymentData;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }
}
