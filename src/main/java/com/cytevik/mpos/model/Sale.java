/*
 * Mutable sale summary tying together a guest, an invoice id and number, a price breakdown, a sale
 * date, two status codes and a receipt number. Gson fills it from JSON, or callers fill it through
 * its setters.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;

import com.google.gson.annotations.SerializedName;

public class Sale {

	@SerializedName("Guest")
	private Guest guest;
	@SerializedName("InvoiceId")
	private String invoiceId;
	@SerializedName("InvoiceNumber")
	private String invoiceNumber;
	@SerializedName("Price")
	private PriceBreakdown price;
	/**
	 * Kept as the raw string from JSON; no date parsing happens here.
	 */
	@SerializedName("SaleDate")
	private String saleDate;
	@SerializedName("Status")
	private int status;
	/**
	 * Starts at -99, so a reply without AppointmentStatus leaves that value in place, and callers
	 * can tell it apart from a real status of 0.
	 */
	@SerializedName("AppointmentStatus")
	private int appointmentStatus = -99;
	@SerializedName("ReceiptNumber")
	private String receiptNumber;
	/**
	 * Has no SerializedName, so under Gson's default naming its key is the field name itself,
	 * isGroupInvoice; it starts false.
	 */
	private Boolean isGroupInvoice = false;

	@SerializedName("AppointmentStatus")
	public int getAppointmentStatus() {
		return appointmentStatus;
	}
	@SerializedName("Guest")
	public Guest getGuest() {
		return guest;
	}
	@SerializedName("InvoiceId")
	public String getInvoiceId() {
		return invoiceId;
	}
	@SerializedName("InvoiceNumber")
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	@SerializedName("Price")
	public PriceBreakdown getPrice() {
		return price;
	}
	@SerializedName("SaleDate")
	public String getSaleDate() {
		return saleDate;
	}
	@SerializedName("Status")
	public int getStatus() {
		return status;
	}

	@SerializedName("AppointmentStatus")
	public void setAppointmentStatus(int appointmentStatus) {
		this.appointmentStatus = appointmentStatus;
	}
	@SerializedName("Guest")
	public void setGuest(Guest guest) {
		this.guest = guest;
	}
	@SerializedName("InvoiceId")
	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}
	@SerializedName("InvoiceNumber")
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * Takes a boxed Boolean, so passing null stores null over the false default.
	 */
	public void setGroupInvoice(Boolean groupInvoice) {
		isGroupInvoice = groupInvoice;
	}

	@SerializedName("Price")
	public void setPrice(PriceBreakdown price) {
		this.price = price;
	}
	@SerializedName("ReceiptNumber")
	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}
	@SerializedName("SaleDate")
	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}
	@SerializedName("Status")
	public void setStatus(int status) {
		this.status = status;
	}
}
