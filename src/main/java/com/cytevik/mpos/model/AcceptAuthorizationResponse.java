/*
 * Gson target for the reply to an accept-authorization call: the parser fills the fields from
 * snake_case keys, and callers read them through getters. It echoes the transaction and token
 * identifiers alongside invoice data and a payment_info object. It also carries a success flag and
 * an APIError under the capitalised key Error for the failure case. Nothing in the class ties
 * success to error, so callers decide which one to read.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

public class AcceptAuthorizationResponse {

    @SerializedName("payment_info")
    @Expose
    private PaymentInfo paymentInfo;
    @SerializedName("invoice_transaction_id")
    @Expose
    private String invoiceTransactionId;
    /**
     * Primitive boolean: if the key is absent from the reply it stays false, so a missing flag
     * reads the same as an explicit no.
     */
    @SerializedName("print_reciept")
    @Expose
    private boolean printReciept;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("require_signature")
    @Expose
    private boolean requireSignature;
    @SerializedName("token_fk")
    @Expose
    private String tokenFk;
    /**
     * Like the other booleans, this defaults to false when the key is missing, so a reply without
     * success makes getSuccess return false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The key is Error with a capital E, unlike the lower snake_case keys above, and the JSON must
     * match that case exactly.
     */
    @SerializedName("Error")
    @Expose
    private APIError error;

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getInvoiceTransactionId() {
        return invoiceTransactionId;
    }

    public void setInvoiceTransactionId(String invoiceTransactionId) {
        this.invoiceTransactionId = invoiceTransactionId;
    }

    public boolean getPrintReciept() {
        return printReciept;
    }

    public void setPrintReciept(boolean printReciept) {
        this.printReciept = printReciept;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public boolean getRequireSignature() {
        return requireSignature;
    }

    public void setRequireSignature(boolean requireSignature) {
        this.requireSignature = requireSignature;
    }

    public String getTokenFk() {
        return tokenFk;
    }

    public void setTokenFk(String tokenFk) {
        this.tokenFk = tokenFk;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public APIError getError() {
        return error;
    }

    public void setError(APIError error) {
        this.error = error;
    }

}
