/*
 * Reads a create-guest reply through Gson: the new guest's id and code, a send-registration-mail
 * value and an Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CreateGuestResponseModel {

	@SerializedName("GuestId")
	private String guestId;

	@SerializedName("GuestCode")
	private String guestCode;

	/**
	 * An int, so a missing key reads as 0; the class attaches no meaning to its values, and
	 * callers interpret them.
	 */
	@SerializedName("SendRegisterationMail")
	private int sendRegisterationMail;

	/**
	 * Held next to the success fields, so callers must check it themselves; nothing here clears
	 * the other fields when it is set.
	 */
	@SerializedName("Error")
	private Error error;

	@SerializedName("GuestId")
	public String getGuestId() {
		return guestId;
	}

	@SerializedName("GuestId")
	public void setGuestId(String guestId) {
		this.guestId = guestId;
	}

	@SerializedName("GuestCode")
	public String getGuestCode() {
		return guestCode;
	}

	@SerializedName("GuestCode")
	public void setGuestCode(String guestCode) {
		this.guestCode = guestCode;
	}

	@SerializedName("SendRegisterationMail")
	public int getSendRegisterationMail() {
		return sendRegisterationMail;
	}

	@SerializedName("SendRegisterationMail")
	public void setSendRegisterationMail(int sendRegisterationMail) {
		this.sendRegisterationMail = sendRegisterationMail;
	}

	@SerializedName("Error")
	public Error getError() {
		return error;
	}

	@SerializedName("Error")
	public void setError(Error error) {
		this.error = error;
	}

}
