/*
 * Wraps the list of leave types and an optional error from a JSON reply; the list stays null when
 * LeaveTypes is absent, and the setter replaces it as a whole.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveTypeResponse {
	@Expose
	@SerializedName(value = "LeaveTypes")
	private List<LeaveType> leaveTypes = null;

	@Expose
	@SerializedName(value = "Error")
	private ApiError error;

	public List<LeaveType> getLeaveTypes() {
		return leaveTypes;
	}

	public void setLeaveTypes(List<LeaveType> leaveTypes) {
		this.leaveTypes = leaveTypes;
	}
}
