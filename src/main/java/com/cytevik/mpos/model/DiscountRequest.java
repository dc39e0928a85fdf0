/*
 * Request body of a discount amount, discount id and invoice id, filled through setters and
 * written by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class DiscountRequest {
    /**
     * Boxed Double, so an unset amount stays null, and Gson leaves it out unless it is set to
     * serialize nulls.
     */
    @SerializedName("DiscountAmount")
    private Double DiscountAmount;

    @SerializedName("DiscountId")
    private String DiscountId;

    @SerializedName("InvoiceId")
    private String InvoiceId;

    @SerializedName("DiscountAmount")
    public void setDiscountAmount(Double discountAmount) {
        DiscountAmount = discountAmount;
    }

    @SerializedName("DiscountId")
    public void setDiscountId(String discountId) {
        DiscountId = discountId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }
}
