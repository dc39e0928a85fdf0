/*
 * Request body for recording a custom payment against a cash register, holding an amount, a tip, a
 * custom payment id and an additional-data string, set through setters and serialized by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPaymentRequest {
    /**
     * Amount and tip are boxed Doubles, so an unset value stays null and, under Gson's default
     * settings, is left out of the JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @Expose
    @SerializedName("CustomPaymentId")
    private String customPaymentId;
    @Expose
    @SerializedName("TipAmount")
    private Double tipAmount;

    @Expose
    @SerializedName("AdditionalData")
    private String additionalData;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public void setCustomPaymentId(String customPaymentId) {
        this.customPaymentId = customPaymentId;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
