package com.cytevik.mpos.model.v2invoices;

import app.network.ApiError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a payment call. Only success has an accessor; error and tokenFk are filled by Gson but
 * not read here.
 */
public class PaymentResponse {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("Error")
    private ApiError error;

    @Expose
    @SerializedName("token_fk")
    private String tokenFk;

    public PaymentResponse() {

    }

    public boolean isSuccess() {
        return success;
    }
}
