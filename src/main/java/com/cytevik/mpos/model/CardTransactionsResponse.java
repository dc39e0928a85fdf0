/*
 * Reply holding a list of card transactions and an optional error; the list is null, not empty,
 * when the CardTransactions key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardTransactionsResponse {

	@SerializedName("CardTransactions")
	private List<CardTransaction> cardTransactions;

	@SerializedName("Error")
	private ApiError error;

	@SerializedName("CardTransactions")
	public List<CardTransaction> getCardTransactions() {
		return cardTransactions;
	}

	@SerializedName("Error")
	public ApiError getError() {
		return error;
	}

}
