/*
 * Gson target for the result of an invoice call, holding a success flag, the amount still due and
 * an error object; only the first two have getters.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import consumables.ErrorInfo;

public class InvoiceResponse {

	@SerializedName("Error")
	@Expose
	private ErrorInfo error;
	@SerializedName("InvoiceDueAmount")
	@Expose
	private double invoiceDueAmount;
	@SerializedName("Success")
	@Expose
	private boolean isSuccess;

	public double getInvoiceDueAmount() {
		return invoiceDueAmount;
	}

	public boolean isSuccess() {
		return isSuccess;
	}
}
