/*
 * JSON payload holding a center id, an appointment group id, a list of appointment book events
 * under "Data", and an int source.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentNotification {

@SerializedName ("CenterId")
private String CenterId;

@SerializedName ("AppointmentGroupId")
private String AppointmentGroupId;

/**
 * Starts null, so under Gson's default settings an unset list produces no "Data" key rather than
 * an empty array.
 */
@SerializedName ("Data")
private List<AppointmentBookEvent> appointmentBookEventsList = null;

/**
 * Defaults to 4, and when Gson builds the object through the implicit no-arg constructor this
 * initializer runs, so a payload without a "Source" key keeps 4.
 */
@SerializedName ("Source")
private int Source = 4;

public List<AppointmentBookEvent> getAppointmentBookEventsList() {
	return appointmentBookEventsList;
}

public void setAppointmentBookEventsList(List<AppointmentBookEvent> appointmentBookEventsList) {
	this.appointmentBookEventsList = appointmentBookEventsList;
}

/**
 * @return The CenterId
 */
@SerializedName ("CenterId")
public String getCenterId() {
	return CenterId;
}

/**
 * @param centerId The CenterId
 */
@SerializedName ("CenterId")
public void setCenterId(String centerId) {
	this.CenterId = centerId;
}


/**
 * @return The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public String getAppointmentGroupId() {
	return AppointmentGroupId;
}

/**
 * @param appointmentGroupId The AppointmentGroupId
 */
@SerializedName ("AppointmentGroupId")
public void setAppointmentGroupId(String appointmentGroupId) {
	this.AppointmentGroupId = appointmentGroupId;
}

/**
 * @return The Source
 */
@SerializedName ("Source")
public int getSource() {
	return Source;
}

/**
 * @param source The Source
 */
@SerializedName ("Source")
public void setSource(int source) {
	Source = source;
}

}
