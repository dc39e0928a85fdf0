/*
 * Gson-parsed result of initializing an authorization: a success flag, payment details, a token
 * reference and, on failure, an APIError under the Error key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

public class IntializeAuthorizationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("payment_info")
    @Expose
    private PaymentInfo paymentInfo;
    @SerializedName("token_fk")
    @Expose
    private String tokenFk;
    @SerializedName("Error")
    @Expose
    private APIError error;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Null when the response has no token_fk key.
     */
    public String getTokenFk() {
        return tokenFk;
    }

    public void setTokenFk(String tokenFk) {
        this.tokenFk = tokenFk;
    }

    public APIError getError() {
        return error;
    }

    public void setError(APIError error) {
        this.error = error;
    }
}
