/*
 * Holds a tips-added message decoded by Gson from the InvoiceId, CashRegisterId, EmployeeTips, Tip
 * and CurrencyId keys. Its fields match HubTipsAddedModel's plus a cash register id, but it does
 * not implement Parcelable.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubTipsAddedNotification {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    /**
     * Gson fills this with HubEmployeeTipsModel entries. The list stays null if the key is absent,
     * while tip and currencyId fall back to 0.0 and 0.
     */
    @SerializedName("EmployeeTips")
    private List<HubEmployeeTipsModel> employeeTips;

    @SerializedName("Tip")
    private double tip;

    @SerializedName("CurrencyId")
    private int currencyId;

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
}
