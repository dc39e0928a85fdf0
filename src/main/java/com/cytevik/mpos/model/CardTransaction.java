/*
 * Holds one card payment record deserialized by Gson from JSON keys such as TransactionAmount and
 * LastFour; only the amount, date and type are readable through getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CardTransaction {

    @SerializedName("CardBrand")
    private int cardBrand;
    @SerializedName("CardTransactionId")
    private String cardTransactionId;
    @SerializedName("CardType")
    private int cardType;
    @SerializedName("IsSwipe")
    private boolean isSwipe;
    @SerializedName("LastFour")
    private String lastFour;
    /**
     * Amounts are doubles, and an absent amount key leaves 0.0, so zero cannot be told apart from
     * a missing value.
     */
    @SerializedName("SSGAmount")
    private double sSGAmount;
    @SerializedName("TipAmount")
    private double tipAmount;
    @SerializedName("TransactionAmount")
    private double transactionAmount;
    /**
     * The date is kept as the raw JSON text; this class does no date parsing.
     */
    @SerializedName("TransactionDate")
    private String transactionDate;
    @SerializedName("TransactionId")
    private String transactionId;
    @SerializedName("TransactionSource")
    private int transactionSource;
    @SerializedName("TransactionStatus")
    private String transactionStatus;
    @SerializedName("TransactionType")
    private int transactionType;

    @SerializedName("TransactionAmount")
    public double getTransactionAmount() {
        return transactionAmount;
    }

    @SerializedName("TransactionDate")
    public String getTransactionDate() {
        return transactionDate;
    }

    @SerializedName("TransactionType")
    public int getTransactionType() {
        return transactionType;
    }
}
