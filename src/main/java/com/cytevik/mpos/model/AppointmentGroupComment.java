/*
 * Request body that attaches a comment to an appointment group; callers set both fields, and Gson
 * writes them as AppointmentGroupId and Comments.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentGroupComment {

	@SerializedName("AppointmentGroupId")
	private String appointmentGroupId;

	@SerializedName("Comments")
	private String comments;

	@SerializedName("AppointmentGroupId")
	public void setAppointmentGroupId(String appointmentGroupId) {
		this.appointmentGroupId = appointmentGroupId;
	}

	@SerializedName("Comments")
	public void setComments(String comments) {
		this.comments = comments;
	}
}
