/*
 * Gson-mapped holder of a token, a transaction id, a group flag and comments under snake_case
 * keys. It has no setters or accessors, so its fields are set and read only by reflection.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceVoidRequest {

    @Expose
    @SerializedName("token_fk")
    private String tokenFk;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("is_group_invoice")
    private boolean isGroupInvoice;

    @Expose
    @SerializedName("void_comments")
    private String voidComments;

}
