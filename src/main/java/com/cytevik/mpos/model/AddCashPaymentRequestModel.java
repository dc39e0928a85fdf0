/*
 * Request body for recording a cash payment against a cash register, with the amount and the tip
 * as separate values under PascalCase keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddCashPaymentRequestModel {
    /**
     * Primitive doubles, so an unset amount or tip is sent as 0.0 rather than omitted; a cash
     * payment with no tip sends TipAmount 0.0.
     */
    @SerializedName("Amount")
    private double amount;
    @SerializedName("TipAmount")
    private double tipAmount;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    @SerializedName("Amount")
    public double getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @SerializedName("TipAmount")
    public double getTipAmount() {
        return tipAmount;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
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
