/*
 * Record of one card transaction for a refund: ids, transaction, tip and SSG amounts, and the date
 * kept as a string. The amount fields are doubles, but their setters take int.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RefundTransaction {
	@SerializedName("TransactionId")
    private String transactionId;
	@SerializedName("TransactionAmount")
    private double transactionAmount;
	@SerializedName("TipAmount")
    private double tipAmount;
	@SerializedName("SSGAmount")
    private double sSGAmount;
	/**
	 * Kept as the raw string from the JSON; no date parsing happens here.
	 */
	@SerializedName("TransactionDate")
    private String transactionDate;
	/**
	 * Separate from TransactionId; both are plain strings and may be null independently.
	 */
	@SerializedName("CardTransactionId")
    private String cardTransactionId;
	@SerializedName("TransactionId")
    public String getTransactionId() {
        return transactionId;
    }
    @SerializedName("TransactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
    @SerializedName("TransactionAmount")
    public double getTransactionAmount() {
        return transactionAmount;
    }
    /**
     * Takes an int that widens to double, so amounts set here are whole numbers; Gson writes the
     * field directly, so decoded values keep their fractions.
     */
    @SerializedName("TransactionAmount")
    public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
    @SerializedName("TipAmount")
    public double getTipAmount() {
        return tipAmount;
    }
    /**
     * Same int-to-double widening as setTransactionAmount; fractional tips can only arrive through
     * deserialization.
     */
    @SerializedName("TipAmount")
    public void setTipAmount(int tipAmount) {
        this.tipAmount = tipAmount;
    }
    @SerializedName("SSGAmount")
    public double getSSGAmount() {
        return sSGAmount;
    }
    @SerializedName("SSGAmount")
    public void setSSGAmount(int ssgAmount) {
        this.sSGAmount = ssgAmount;
    }
    @SerializedName("TransactionDate")
    public String getTransactionDate() {
        return transactionDate;
    }
    @SerializedName("TransactionDate")
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
    @SerializedName("CardTransactionId")
    public String getCardTransactionId() {
        return cardTransactionId;
    }
    @SerializedName("CardTransactionId")
    public void setCardTransactionId(String cardTransactionId) {
        this.cardTransactionId = cardTransactionId;
    }

}
