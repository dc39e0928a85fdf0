/*
 * Holds a reply to closing an invoice, read by Gson into a closed flag, an Error and a status
 * code.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CloseInvoiceResponseModel {

	@SerializedName("IsInvoiceClosed")
	private boolean IsInvoiceClosed;

	@SerializedName("Error")
	private Error Error;

	/**
	 * Gson builds this class through its no-argument constructor, so -99 survives when the JSON
	 * has no Status key, letting callers tell a missing status from a sent 0.
	 */
	@SerializedName("Status")
	private int Status = -99;
	
	@SerializedName("IsInvoiceClosed")
	public boolean getIsInvoiceClosed() {
		return IsInvoiceClosed;
	}

	@SerializedName("IsInvoiceClosed")
	public void setIsInvoiceClosed(boolean isInvoiceClosed) {
		IsInvoiceClosed = isInvoiceClosed;
	}

	@SerializedName("Error")
	public Error getError() {
		return Error;
	}

	@SerializedName("Error")
	public void setError(Error error) {  
		Error = error;
	}

	@SerializedName("Status")
	public int getStatus() {
		return Status;
	}

	@SerializedName("Status")
	public void setStatus(int status) {
		Status = status;
	}
	
}
