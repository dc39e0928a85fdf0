/*
 * Reply carrying a success flag and an optional error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessResponse {
	@Expose
	@SerializedName(value = "Success")
	private boolean success;

	@Expose
	@SerializedName(value = "Error")
	private ApiError error;

	/**
	 * Boxes the primitive, so it never returns null; an absent key gives false.
	 */
	public Boolean getSuccess() {
		return success;
	}
}
