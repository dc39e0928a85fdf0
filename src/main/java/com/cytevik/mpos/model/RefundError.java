/*
 * Pairs one refund payment with the Error reported for it; RefundResponseModel collects these in
 * its RefundErrors list.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RefundError {

    /**
     * The payment entry this error applies to, in the same RefundPayment shape the request sends.
     */
    @SerializedName("RefundPayment")
    private RefundPayment refundPayment;
    @SerializedName("Error")
    private Error error;

    @SerializedName("RefundPayment")
    public RefundPayment getRefundPayment() {
        return refundPayment;
    }

    @SerializedName("RefundPayment")
    public void setRefundPayment(RefundPayment refundPayment) {
        this.refundPayment = refundPayment;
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
