/*
 * Request body that pairs an "AppointmentGroupId" string with an int "Status", sent as a bare
 * number.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ApptStatusReqModel {

@SerializedName ("AppointmentGroupId")
private String AppointmentGroupId;
/**
 * Defaults to 0 if setStatus is never called, and Gson still writes that 0 because primitives are
 * never null.
 */
@SerializedName ("Status")
private int Status;

/**
 * @return The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public String getAppointmentGroupId() {
	return AppointmentGroupId;
}

/**
 * @param AppointmentGroupId The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public void setAppointmentGroupId(String AppointmentGroupId) {
	this.AppointmentGroupId = AppointmentGroupId;
}

/**
 * @return The Status
 */
@SerializedName ("Status")
public int getStatus() {
	return Status;
}

/**
 * @param Status The Status
 */
@SerializedName ("Status")
public void setStatus(int Status) {
	this.Status = Status;
}
}
