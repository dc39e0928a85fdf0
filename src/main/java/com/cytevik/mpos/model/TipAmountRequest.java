/*
 * Request body pairing a cash register id with an amount and a tip amount, set through setters and
 * sent as doubles.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class TipAmountRequest {

	@SerializedName("Amount")
	private double amount;

	@SerializedName("CashRegisterId")
	private String cashRegisterId;

	/**
	 * Kept separate from Amount; both are sent as 0 if never set.
	 */
	@SerializedName("TipAmount")
	private double tipAmount;

	@SerializedName("Amount")
	public void setAmount(double amount) {
		this.amount = amount;
	}

	@SerializedName("CashRegisterId")
	public void setCashRegisterId(String cashRegisterId) {
		this.cashRegisterId = cashRegisterId;
	}

	@SerializedName("TipAmount")
	public void setTipAmount(double tipAmount) {
		this.tipAmount = tipAmount;
	}

}
