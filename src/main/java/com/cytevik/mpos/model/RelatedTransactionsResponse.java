/*
 * Response listing CardTransaction entries plus an optional Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedTransactionsResponse {
    /**
     * No initializer, unlike the lists in the other responses, so this is null when the key is
     * absent and callers must check before iterating.
     */
    @SerializedName("CardTransactions")
    private List<CardTransaction> cardTransactions;
    @SerializedName("Error")
    private Error error;

    @SerializedName("CardTransactions")
    public List<CardTransaction> getCardTransactions() {
        return cardTransactions;
    }

    @SerializedName("CardTransactions")
    public void setCardTransactions(List<CardTransaction> cardTransactions) {
        this.cardTransactions = cardTransactions;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
