/*
 * Reads the center's current time as a raw string, with no parsing, plus an optional error from a
 * JSON reply.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterTimeResponse {
	@Expose
	@SerializedName(value = "current_center_time")
	private String currentCenterTime;

	@Expose
	@SerializedName(value = "Error")
	private ApiError error;

	public String getCurrentCenterTime() {
		return currentCenterTime;
	}
}
