/*
 * Request body for a payment made through a custom payment method, naming that method by
 * CustomPaymentId along with the register, amount, tip and a free-form AdditionalData string.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCustomPaymentRequest {
    /**
     * Boxed Double, so a value that is never set stays null, and under Gson defaults the key is
     * left out of the JSON instead of being sent as 0.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("TipAmount")
    @Expose
    private Double tipAmount;
    @SerializedName("CashRegisterId")
    @Expose
    private String cashRegisterId;
    @SerializedName("CustomPaymentId")
    @Expose
    private String customPaymentId;
    /**
     * Sent as a plain string; the class puts no format or length limit on it.
     */
    @SerializedName("AdditionalData")
    @Expose
    private String additionalData;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getCashRegisterId() {
        return cashRegisterId;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public String getCustomPaymentId() {
        return customPaymentId;
    }

    public void setCustomPaymentId(String customPaymentId) {
        this.customPaymentId = customPaymentId;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
