/*
 * Maps one card transaction from JSON, with ids and date kept as strings and the transaction, tip
 * and SSG amounts as doubles that are 0 when absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CardTransaction2 {

	@SerializedName("CardTransactionId")
	private String cardTransactionId;

	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("TransactionDate")
	private String transactionDate;

	@SerializedName("TransactionAmount")
	private double transactionAmount;

	@SerializedName("TipAmount")
	private double tipAmount;

	@SerializedName("SSGAmount")
	private double ssgAmount;

}
