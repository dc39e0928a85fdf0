/*
 * Request body that Gson serializes to a JSON object with "AppointmentGroupId" and "Comments"
 * strings; both start null, and under Gson's default settings a null one is omitted from the
 * output.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentNoShowRequestModel {

@SerializedName("AppointmentGroupId")
private String appointmentGroupId;
@SerializedName("Comments")
private String comments;

/**
 * @return The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public String getAppointmentGroupId() {
	return appointmentGroupId;
}

/**
 * @param apptGroupId The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public void setAppointmentGroupId(String apptGroupId) {
	this.appointmentGroupId = apptGroupId;
}


/**
 * @return The comments
 */

@SerializedName("Comments")
public String getComments() {
	return comments;
}

/**
 * @param comments The Comments
 */

@SerializedName("Comments")
public void setComments(String comments) {
	this.comments = comments;
}

}
