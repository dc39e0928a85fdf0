package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for cancelling an appointment group. Only the field annotations fix the JSON keys,
 * so renaming a field leaves the wire format unchanged.
 */
public class AppointmentCancelRequestModel {

@SerializedName ("AppointmentGroupId")
private String appointmentGroupId;
/**
 * ReasonId is a primitive, so it always has a value and is 0 when it was never set.
 */
@SerializedName ("ReasonId")
private int reasonId;
@SerializedName ("Comments")
private String comments;

/**
 * @return The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public String getAppointmentGroupId() {
	return appointmentGroupId;
}

/**
 * @param apptGroupId The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public void setAppointmentGroupId(String apptGroupId) {
	this.appointmentGroupId = apptGroupId;
}

/**
 * @return The reasonId
 */

@SerializedName ("ReasonId")
public int getReasonId() {
	return reasonId;
}

/**
 * @param reasonId The ReasonId
 */

@SerializedName ("ReasonId")
public void setReasonId(int reasonId) {
	this.reasonId = reasonId;
}

/**
 * @return The comments
 */

@SerializedName ("Comments")
public String getComments() {
	return comments;
}

/**
 * @param comments The Comments
 */

@SerializedName ("Comments")
public void setComments(String comments) {
	this.comments = comments;
}

}
