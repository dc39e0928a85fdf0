/*
 * Request body naming an invoice, a discount id and an amount for that discount. Gson writes each
 * field under the key in its annotation.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApplyDiscountRequestModel {

    @SerializedName("InvoiceId")
    private String InvoiceId;

    @SerializedName("DiscountId")
    private String DiscountId;

    /**
     * Boxed Double, so the amount can be null. A default Gson instance then leaves the key out
     * instead of writing 0.
     */
    @SerializedName("DiscountAmount")
    private Double DiscountAmount;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return InvoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    @SerializedName("DiscountId")
    public String getDiscountId() {
        return DiscountId;
    }

    @SerializedName("DiscountId")
    public void setDiscountId(String discountId) {
        DiscountId = discountId;
    }

    @SerializedName("DiscountAmount")
    public Double getDiscountAmount() {
        return DiscountAmount;
    }

    @SerializedName("DiscountAmount")
    public void setDiscountAmount(Double discountAmount) {
        DiscountAmount = discountAmount;
    }

}
