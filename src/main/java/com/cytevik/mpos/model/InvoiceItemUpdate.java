package com.cytevik.mpos.model;

public class InvoiceItemUpdate {

    @he.c_2("Authority")
    private TokenRequest authority;

    @he.c_2("InvoiceItemId")
    private String invoiceItemId;

    /**
     * The boxed Doubles stay null when unset. Only the sale price has a setter here.
     */
    @he.c_2("NewDiscountAmount")
    private Double newDiscountAmount;

    @he.c_2("NewSalePrice")
    private Double newSalePrice;

    public InvoiceItemUpdate() {
    }

    @he.c_2("InvoiceItemId")
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    @he.c_2("NewSalePrice")
    public void setNewSalePrice(Double newSalePrice) {
        this.newSalePrice = newSalePrice;
    }
}
