/*
 * Body that names one invoice item by "InvoiceItemId" and carries an authority, a new discount
 * amount and a new sale price for it.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceItemUpdate {

    @SerializedName("Authority")
    private TokenRequest authority;

    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    /**
     * Boxed Double, so null stays distinct from 0.0, and Gson omits the key when the value is null
     * unless null serialization is enabled.
     */
    @SerializedName("NewDiscountAmount")
    private Double newDiscountAmount;

    @SerializedName("NewSalePrice")
    private Double newSalePrice;

    public InvoiceItemUpdate() {
    }

    @SerializedName("InvoiceItemId")
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    @SerializedName("NewSalePrice")
    public void setNewSalePrice(Double newSalePrice) {
        this.newSalePrice = newSalePrice;
    }
}
