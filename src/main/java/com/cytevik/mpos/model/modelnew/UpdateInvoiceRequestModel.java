/*
 * Request body for updating invoices that Gson serializes from the invoice list, a group-invoice
 * flag with its untyped group payload, and an error slot.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;

public class UpdateInvoiceRequestModel {

	@SerializedName("Invoices")
	private List<Invoice> invoices;
	@SerializedName("IsGroupInvoice")
	private Boolean isGroupInvoice;
	@SerializedName("GroupInvoice")
	private Object groupInvoice;
	@SerializedName("Error")
	private com.cytevik.mpos.model.Error error;
	public Boolean getIsGroupInvoice() {
		return isGroupInvoice;
	}

	public void setGroupInvoice(Object groupInvoice) {
		this.groupInvoice = groupInvoice;
	}

	public com.cytevik.mpos.model.Error getError() {
		return error;
	}

	public void setError(com.cytevik.mpos.model.Error error) {
		this.error = error;
	}

	public void setIsGroupInvoice(Boolean isGroupInvoice) {
		this.isGroupInvoice = isGroupInvoice;
	}

	public List<Invoice> getInvoices() {
		return invoices;
	}

	public void setInvoices(List<Invoice> invoices) {
		this.invoices = invoices;
	}
}
