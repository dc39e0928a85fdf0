package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;

import he.c_2;

/**
 * Mutable sale record; status is a primitive and reads 0 until set.
 */
public class Sale {

	@c_2("Guest")
	private Guest guest;
	@c_2("InvoiceId")
	private String invoiceId;
	@c_2("InvoiceNumber")
	private String invoiceNumber;
	@c_2("Price")
	private PriceBreakdown price;
	@c_2("SaleDate")
	private String saleDate;
	@c_2("Status")
	private int status;
	/**
	 * Defaults to -99 instead of 0, so a sale whose status was never set differs from one set to
	 * 0.
	 */
	@c_2("AppointmentStatus")
	private int appointmentStatus = -99;
	@c_2("ReceiptNumber")
	private String receiptNumber;
	/**
	 * Boxed, so setGroupInvoice can store null over the false default.
	 */
	private Boolean isGroupInvoice = false;

	@c_2("AppointmentStatus")
	public int getAppointmentStatus() {
		return appointmentStatus;
	}
	@c_2("Guest")
	public Guest getGuest() {
		return guest;
	}
	@c_2("InvoiceId")
	public String getInvoiceId() {
		return invoiceId;
	}
	@c_2("InvoiceNumber")
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	@c_2("Price")
	public PriceBreakdown getPrice() {
		return price;
	}
	@c_2("SaleDate")
	public String getSaleDate() {
		return saleDate;
	}
	@c_2("Status")
	public int getStatus() {
		return status;
	}

	@c_2("AppointmentStatus")
	public void setAppointmentStatus(int appointmentStatus) {
		this.appointmentStatus = appointmentStatus;
	}
	@c_2("Guest")
	public void setGuest(Guest guest) {
		this.guest = guest;
	}
	@c_2("InvoiceId")
	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}
	@c_2("InvoiceNumber")
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setGroupInvoice(Boolean groupInvoice) {
		isGroupInvoice = groupInvoice;
	}

	@c_2("Price")
	public void setPrice(PriceBreakdown price) {
		this.price = price;
	}
	@c_2("ReceiptNumber")
	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}
	@c_2("SaleDate")
	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}
	@c_2("Status")
	public void setStatus(int status) {
		this.status = status;
	}
}
