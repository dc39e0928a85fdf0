/*
 * Reads a reply through Gson holding a merchant identifier, a merchant secret key and an Error,
 * each exposed by a plain getter and setter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CreatePayworksAccountResponse {

	@SerializedName("PayworksMerchantIdentifier")
	private String payworksMerchantIdentifier;

	/**
	 * The key arrives and stays as a plain String, held in memory for as long as this object lives
	 * and returned unchanged by its getter.
	 */
	@SerializedName("PayworksMerchantSecretKey")
	private String payworksMerchantSecretKey;

	/**
	 * No logic links the Error to the other two fields.
	 */
	@SerializedName("Error")
	private Error error;

	@SerializedName("PayworksMerchantIdentifier")
	public String getPayworksMerchantIdentifier() {
		return payworksMerchantIdentifier;
	}

	@SerializedName("PayworksMerchantIdentifier")
	public void setPayworksMerchantIdentifier(String payworksMerchantIdentifier) {
		this.payworksMerchantIdentifier = payworksMerchantIdentifier;
	}

	@SerializedName("PayworksMerchantSecretKey")
	public String getPayworksMerchantSecretKey() {
		return payworksMerchantSecretKey;
	}

	@SerializedName("PayworksMerchantSecretKey")
	public void setPayworksMerchantSecretKey(String payworksMerchantSecretKey) {
		this.payworksMerchantSecretKey = payworksMerchantSecretKey;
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
