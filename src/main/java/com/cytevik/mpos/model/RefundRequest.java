/*
 * Collects a cash register id, an invoice id, refund items and refund payments through setters;
 * the field annotations give each value's JSON key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;

import java.util.ArrayList;
import java.util.List;

public class RefundRequest {
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Both lists start empty, so Gson writes [] for them unless a setter replaced them.
     */
    @SerializedName("RefundItems")
    private List<InvoiceRefundItem> refundItems = new ArrayList<>();
    @SerializedName("RefundPayments")
    private List<PaymentDetails> refundPayments = new ArrayList<>();
    @SerializedName("Source")
    private String source;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * The setter keeps the caller's list itself, so later changes to that list show in this
     * request; passing null replaces the empty default.
     */
    @SerializedName("RefundItems")
    public void setRefundItems(List<InvoiceRefundItem> refundItems) {
        this.refundItems = refundItems;
    }

    @SerializedName("RefundPayments")
    public void setRefundPayments(List<PaymentDetails> refundPayments) {
        this.refundPayments = refundPayments;
    }
}
