/*
 * Holds one card reader transaction for an invoice's transaction entry; callers fill it through
 * the setters, and Gson writes the private fields out under the keys in each @SerializedName,
 * since the class has no getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * The card reader's transaction as an invoice transaction entry sends it: amount, clearing
 * details, identifiers, and the reader's mode, status and type by name.
 */
public class Transaction {

    /**
     * A primitive double, so a transaction whose amount was never set is serialized as 0.0 rather
     * than left out like an unset String.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("clearingDetails")
    private ClearingDetails clearingDetails;

    @SerializedName("customIdentifier")
    private String customIdentifier;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("mode")
    private String mode;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClearingDetails(ClearingDetails clearingDetails) {
        this.clearingDetails = clearingDetails;
    }

    public void setCustomIdentifier(String customIdentifier) {
        this.customIdentifier = customIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
