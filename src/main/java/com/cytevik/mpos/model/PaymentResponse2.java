/*
 * Result of a payment call, read from JSON: a success flag, an ApiError, a token reference and
 * payment amounts. Only success and error have getters. success is false when its key is missing,
 * and error stays null when its key is missing.
 */
package com.cytevik.mpos.model;

import app.network.ApiError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse2 {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("Error")
    private ApiError error;

    @Expose
    @SerializedName("token_fk")
    private String tokenFk;

    @Expose
    @SerializedName("payment_info")
    private TransactionAmounts paymentInfo;

    public PaymentResponse2() {
    }

    public ApiError getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
