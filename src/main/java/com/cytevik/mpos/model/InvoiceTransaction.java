/*
 * Gson-parsed record of one transaction attached to an invoice: a nested Transaction plus its
 * created value, identifier and type, all under lowercase keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceTransaction {

    /**
     * Kept as the raw JSON string with no date parsing here, so any formatting or comparison is up
     * to the caller.
     */
    @SerializedName("created")
    private String created;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("transaction")
    private Transaction transaction;
    /**
     * A free-text String rather than an enum, so an unexpected value from the server parses
     * without error.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("created")
    public String getCreated() {
        return created;
    }

    @SerializedName("created")
    public void setCreated(String created) {
        this.created = created;
    }

    @SerializedName("identifier")
    public String getIdentifier() {
        return identifier;
    }

    @SerializedName("identifier")
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @SerializedName("transaction")
    public Transaction getTransaction() {
        return transaction;
    }

    @SerializedName("transaction")
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @SerializedName("type")
    public String getType() {
        return type;
    }

    @SerializedName("type")
    public void setType(String type) {
        this.type = type;
    }

}
