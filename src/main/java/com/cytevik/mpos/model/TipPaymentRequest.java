/*
 * Request body for paying tips on an invoice, with the cash register, currency, tip total and
 * per-employee split; only the invoice id can be read back.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TipPaymentRequest {
	@SerializedName("InvoiceId")
	private String invoiceId;

	@SerializedName("CashRegisterId")
	private String cashRegisterId;

	@SerializedName("CurrencyId")
	private int currencyId;

	@SerializedName("Tip")
	private double tip;

	@SerializedName("EmployeeTips")
	private List<EmployeeAmount> employeeTips;

	public String getInvoiceId() {
		return invoiceId;
	}
}
