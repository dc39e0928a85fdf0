/*
 * Holds an authorization code and a transaction identifier as strings that Gson maps from lower
 * camel case keys, unlike the capitalised keys most other models here use.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ClearingDetails {

	/**
	 * Both values pass through untouched; nothing checks or formats them in this class.
	 */
	@SerializedName("authorizationCode")
    private String authorizationCode;
	@SerializedName("transactionIdentifier")
    private String transactionIdentifier;

	@SerializedName("authorizationCode")
	public String getAuthorizationCode() {
		return authorizationCode;
	}

	@SerializedName("authorizationCode")
	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	@SerializedName("transactionIdentifier")
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}

	@SerializedName("transactionIdentifier")
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}

}
