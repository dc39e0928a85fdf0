/*
 * Request body for changing the price of one invoice line, built with Gson, which writes each
 * private field under the JSON key in its annotation. The getters and setters only read and write
 * those fields. Nothing is checked, so callers fill it through the setters before it is
 * serialized.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AdjustPriceRequest {

    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    /**
     * Boxed Double rather than double, so the price can stay unset as null. A default Gson
     * instance then leaves the key out instead of writing 0. The discount amount below works the
     * same way.
     */
    @SerializedName("NewSalePrice")
    private Double newSalePrice;

    @SerializedName("NewDiscountAmount")
    private Double newDiscountAmount;

    @SerializedName("Authority")
    private Authority authority;

    @SerializedName("InvoiceItemId")
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    @SerializedName("InvoiceItemId")
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    @SerializedName("NewSalePrice")
    public Double getNewSalePrice() {
        return newSalePrice;
    }

    @SerializedName("NewSalePrice")
    public void setNewSalePrice(Double newSalePrice) {
        this.newSalePrice = newSalePrice;
    }

    @SerializedName("NewDiscountAmount")
    public Double getNewDiscountAmount() {
        return newDiscountAmount;
    }

    @SerializedName("NewDiscountAmount")
    public void setNewDiscountAmount(Double newDiscountAmount) {
        this.newDiscountAmount = newDiscountAmount;
    }

    @SerializedName("Authority")
    public Authority getAuthority() {
        return authority;
    }

    @SerializedName("Authority")
    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

}
