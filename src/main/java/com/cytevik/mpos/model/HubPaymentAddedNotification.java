/*
 * Holds a payment-added message decoded by Gson: invoice id, cash register id, employee tip list,
 * total tip, currency id and total amount. Unlike the similar models, it does not implement
 * Parcelable, so it is built from JSON or through its setters and cannot be read from a Parcel.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubPaymentAddedNotification {
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    /**
     * The elements are HubEmployeeTipsModel objects. Gson leaves the list null when the
     * EmployeeTips key is absent, and in that case the numeric fields below default to 0 or 0.0.
     */
    @SerializedName("EmployeeTips")
    private List<HubEmployeeTipsModel> employeeTips;

    @SerializedName("Tip")
    private double tip;

    @SerializedName("CurrencyId")
    private int currencyId;

    @SerializedName("TotalAmount")
    private double totalAmount;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getCashRegisterId() {
        return cashRegisterId;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public List<HubEmployeeTipsModel> getEmployeeTips() {
        return employeeTips;
    }

    public void setEmployeeTips(List<HubEmployeeTipsModel> employeeTips) {
        this.employeeTips = employeeTips;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
