/*
 * Gson-mapped request body for accepting a payment authorization: the caller fills the five fields
 * through setters, and the serializer writes them under the snake_case keys named by each
 * @SerializedName. Every field carries @Expose, which only matters when the Gson instance is built
 * to skip unexposed fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptAuthorizationRequest {
    /**
     * A primitive, so an unset flag is still sent as false rather than left out.
     */
    @SerializedName("is_group_invoice")
    @Expose
    private boolean isGroupInvoice;
    @SerializedName("token_fk")
    @Expose
    private String tokenFk;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("cash_register_id")
    @Expose
    private String cashRegisterId;
    @SerializedName("payment_info")
    @Expose
    private PaymentInfo paymentInfo;


    public boolean getIsGroupInvoice() {
        return isGroupInvoice;
    }

    public void setIsGroupInvoice(boolean isGroupInvoice) {
        this.isGroupInvoice = isGroupInvoice;
    }

    public String getTokenFk() {
        return tokenFk;
    }

    public void setTokenFk(String tokenFk) {
        this.tokenFk = tokenFk;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCashRegisterId() {
        return cashRegisterId;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
