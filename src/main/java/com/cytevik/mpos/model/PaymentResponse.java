/*
 * Result of a payment call: processor id, message, transaction type, success flag and source. The
 * JSON keys mix capitalised and lower-case names, so each must be matched exactly.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

	@Expose
	@SerializedName("ProcessorId")
	private String processorId;

	@Expose
	@SerializedName(value = "Message")
	private String message;

	@Expose
	@SerializedName(value = "transactionType")
	private String transactionType;

	/**
	 * False when the success key is absent.
	 */
	@Expose
	@SerializedName(value = "success")
	private boolean success;

	@Expose
	@SerializedName(value = "source")
	private String source;

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

}
