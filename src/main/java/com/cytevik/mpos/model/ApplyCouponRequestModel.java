/*
 * Request body pairing an invoice id with a coupon number, with JSON keys taken by Gson from the
 * field annotations.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApplyCouponRequestModel {

    @SerializedName("InvoiceId")
    private String InvoiceId;

    /**
     * Boxed Integer, so the coupon number can stay null and is not written as 0.
     */
    @SerializedName("CouponNumber")
    private Integer CouponNumber;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return InvoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    @SerializedName("CouponNumber")
    public Integer getCouponNumber() {
        return CouponNumber;
    }

    @SerializedName("CouponNumber")
    public void setCouponNumber(Integer couponNumber) {
        CouponNumber = couponNumber;
    }

}
