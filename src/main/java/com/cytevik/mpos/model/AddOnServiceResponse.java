/*
 * Carries the JSON reply to adding an add-on service: the new add-on appointment's id, its invoice
 * item id, the base appointment id, a success flag and an optional error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddOnServiceResponse {

	@SerializedName("AddOnAppointmentId")
	private String addOnAppointmentId;

	public String getInvoiceItemId() {
		return invoiceItemId;
	}

	/**
	 * This key is snake_case, unlike the capitalised keys around it, so the JSON must spell it
	 * invoice_item_id exactly.
	 */
	@SerializedName("invoice_item_id")
	private String invoiceItemId;

	@SerializedName("IsAddOnServiceAdded")
	private boolean isAddOnServiceAdded;

	@SerializedName("Error")
	private ApiError error;

	@SerializedName("AppointmentId")
	private String appointmentId;

	@SerializedName("AddOnAppointmentId")
	public String getAddOnAppointmentId() {
		return addOnAppointmentId;
	}

	@SerializedName("Error")
	public ApiError getError() {
		return error;
	}

}
