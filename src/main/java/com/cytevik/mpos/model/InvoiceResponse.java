/*
 * Holds an invoice reply: success flag, invoice and transaction ids, payment amounts, print and
 * signature flags, and an error. Callers read only success and the error through getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.ApiError;

public class InvoiceResponse {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;
    @Expose
    @SerializedName("token_fk")
    private String tokenFk;
    @Expose
    @SerializedName("print_reciept")
    private boolean printReciept;
    @Expose
    @SerializedName("invoice_transaction_id")
    private String invoiceTransactionId;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("payment_info")
    private TransactionAmounts paymentInfo;
    @Expose
    @SerializedName("require_signature")
    private boolean requireSignature;
    @Expose
    @SerializedName("Error")
    private ApiError error;

    public boolean isSuccess() {
        return success;
    }

    public ApiError getError() {
        return error;
    }
}
