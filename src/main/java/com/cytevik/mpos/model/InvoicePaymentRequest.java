/*
 * Body of an invoice payment request, serialized by Gson to snake_case keys: token, group flag,
 * amounts, transaction id and cash register id.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoicePaymentRequest {
    @Expose
    @SerializedName("token_fk")
    private String tokenFk;

    @Expose
    @SerializedName("is_group_invoice")
    private boolean isGroupInvoice;

    @Expose
    @SerializedName("payment_info")
    private TransactionAmounts paymentInfo;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("cash_register_id")
    private String cashRegisterId;

    /**
     * The only setter; the other fields keep their defaults, null or false, unless filled by
     * deserialization.
     */
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }
}
