/*
 * Reply to a push-notification deregistration: a flag for whether it took effect plus an optional
 * Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PushNotificationDeRegistrationResponse {

	/**
	 * Boxed, so null rather than false when the key is absent.
	 */
	@SerializedName("IsDeRegistered")
	private Boolean isDeRegistered;
	
	@SerializedName("Error")
	private Error error;

	public Boolean isDeRegistered() {
		return isDeRegistered;
	}

	public void setIsDeRegistered(Boolean isDeRegistered) {
		this.isDeRegistered = isDeRegistered;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
