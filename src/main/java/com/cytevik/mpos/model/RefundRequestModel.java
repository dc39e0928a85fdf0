/*
 * Request body for a refund on one invoice: the items to refund, the payments that return the
 * money, a source string and the cash register id. The two lists start empty and their getters
 * hand back the live lists, so callers can fill them in place before the object is serialized.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;

import java.util.ArrayList;
import java.util.List;

public class RefundRequestModel {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("RefundItems")
    private List<InvoiceRefundItem> refundItems = new ArrayList<>();

    @SerializedName("RefundPayments")
    private List<RefundPayment> refundPayments = new ArrayList<>();

    /**
     * Free-form string; nothing here restricts its values.
     */
    @SerializedName("Source")
    private String source;

    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("RefundItems")
    public List<InvoiceRefundItem> getRefundItems() {
        return refundItems;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it are sent
     * too; passing null removes the empty default.
     */
    @SerializedName("RefundItems")
    public void setRefundItems(List<InvoiceRefundItem> refundItems) {
        this.refundItems = refundItems;
    }

    @SerializedName("RefundPayments")
    public List<RefundPayment> getRefundPayments() {
        return refundPayments;
    }

    @SerializedName("RefundPayments")
    public void setRefundPayments(List<RefundPayment> refundPayments) {
        this.refundPayments = refundPayments;
    }

    @SerializedName("Source")
    public String getSource() {
        return source;
    }

    @SerializedName("Source")
    public void setSource(String source) {
        this.source = source;
    }

    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }
}
