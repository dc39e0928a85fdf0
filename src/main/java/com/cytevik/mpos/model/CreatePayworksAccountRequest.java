/*
 * Carries only a center id, which Gson writes under the CenterId key as a request body.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CreatePayworksAccountRequest {

	@SerializedName("CenterId")
	private String centerId;

	@SerializedName("CenterId")
	public String getCenterId() {
		return centerId;
	}

	@SerializedName("CenterId")
	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

}
