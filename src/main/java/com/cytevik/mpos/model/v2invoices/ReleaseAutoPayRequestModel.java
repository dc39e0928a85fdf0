/*
 * Request body that carries a token, a transaction id, void comments and a group-invoice flag,
 * which Gson writes under snake_case keys. It holds no logic, and callers fill it through the
 * setters before it is serialized.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReleaseAutoPayRequestModel {

    /**
     * As a primitive boolean it defaults to false and Gson always writes it. Unset String fields
     * stay null, and Gson's default settings leave them out of the output.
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
    @SerializedName("void_comments")
    @Expose
    private String voidComments;

    /**
     *
     * @return
     * The isGroupInvoice
     */
    public boolean isGroupInvoice() {
        return isGroupInvoice;
    }

    /**
     *
     * @param isGroupInvoice
     * The is_group_invoice
     */
    public void setGroupInvoice(boolean isGroupInvoice) {
        this.isGroupInvoice = isGroupInvoice;
    }

    /**
     *
     * @return
     * The tokenFk
     */
    public String getTokenFk() {
        return tokenFk;
    }

    /**
     *
     * @param tokenFk
     * The token_fk
     */
    public void setTokenFk(String tokenFk) {
        this.tokenFk = tokenFk;
    }

    /**
     *
     * @return
     * The transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     *
     * @param transactionId
     * The transaction_id
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     *
     * @return
     * The voidComments
     */
    public String getVoidComments() {
        return voidComments;
    }

    /**
     *
     * @param voidComments
     * The void_comments
     */
    public void setVoidComments(String voidComments) {
        this.voidComments = voidComments;
    }

}
