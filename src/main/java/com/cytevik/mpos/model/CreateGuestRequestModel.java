/*
 * Builds a request body holding a center id, a Guest and a Validate flag for Gson to write as
 * JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Guest;

public class CreateGuestRequestModel {

	@SerializedName("CenterId")	
	private String centerId;

	@SerializedName("Guest")	
	private Guest guest;

	/**
	 * The field name is capitalised; the setter can assign it without this because its parameter
	 * is the lowercase validate. A new instance holds false.
	 */
	@SerializedName("Validate")	
	private boolean Validate;


	@SerializedName("CenterId")	
	public String getCenterId() {
		return centerId;
	}

	@SerializedName("CenterId")	
	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	@SerializedName("Guest")	
	public Guest getGuest() {
		return guest;
	}

	@SerializedName("Guest")	
	public void setGuest(Guest guest) {
		this.guest = guest;
	}

	@SerializedName("Validate")	
	public boolean isValidate() {
		return Validate;
	}

	@SerializedName("Validate")	
	public void setValidate(boolean validate) {
		Validate = validate;
	}

}
