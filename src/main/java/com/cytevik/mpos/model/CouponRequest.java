/*
 * Gson request body pairing a coupon number with an invoice id. The number is a boxed Integer, so
 * until it is set it stays null rather than 0.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CouponRequest {

    @SerializedName("CouponNumber")
    private Integer CouponNumber;

    @SerializedName("InvoiceId")
    private String InvoiceId;

    @SerializedName("CouponNumber")
    public void setCouponNumber(Integer couponNumber) {
        CouponNumber = couponNumber;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }
}
