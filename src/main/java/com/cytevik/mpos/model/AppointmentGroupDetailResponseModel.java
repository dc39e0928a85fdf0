/*
 * Response wrapper that Gson fills from a JSON object holding an "AppointmentGroup" detail and an
 * "Error"; either one is null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;

public class AppointmentGroupDetailResponseModel {

@SerializedName("AppointmentGroup")
private AppointmentGroupDetail AppointmentGroup;
@SerializedName("Error")
private Error error;

/**
 * @return The AppointmentGroup
 */
@SerializedName("AppointmentGroup")
public AppointmentGroupDetail getAppointmentGroup() {
	return AppointmentGroup;
}

/**
 * @param AppointmentGroup The AppointmentGroup
 */
@SerializedName("AppointmentGroup")
public void setAppointmentGroup(AppointmentGroupDetail AppointmentGroup) {
	this.AppointmentGroup = AppointmentGroup;
}

/**
 * @return The error
 */
@SerializedName("Error")
public Error getError() {
	return error;
}

/**
 * @param error The error
 */
@SerializedName("Error")
public void setError(Error error) {
	this.error = error;
}


}
