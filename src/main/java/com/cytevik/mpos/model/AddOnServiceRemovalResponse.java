/*
 * Holds the JSON reply to removing an add-on service: a removed flag, false when absent, and an
 * optional error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddOnServiceRemovalResponse {

	@SerializedName("IsAddOnServiceRemoved")
	private boolean isAddOnServiceRemoved;

	@SerializedName("Error")
	private ApiError error;

	@SerializedName("Error")
	public ApiError getError() {
		return error;
	}

}
