/*
 * Request body for cancelling an appointment group, filled through its setters and written by Gson
 * under the keys AppointmentGroupId, Comments and ReasonId.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentGroupCancellation {

	@SerializedName("AppointmentGroupId")
	private String appointmentGroupId;

	@SerializedName("Comments")
	private String comments;

	/**
	 * A primitive int, so a reason that was never set is sent as 0 rather than left out.
	 */
	@SerializedName("ReasonId")
	private int reasonId;

	@SerializedName("AppointmentGroupId")
	public void setAppointmentGroupId(String appointmentGroupId) {
		this.appointmentGroupId = appointmentGroupId;
	}

	@SerializedName("Comments")
	public void setComments(String comments) {
		this.comments = comments;
	}

	@SerializedName("ReasonId")
	public void setReasonId(int reasonId) {
		this.reasonId = reasonId;
	}
}
