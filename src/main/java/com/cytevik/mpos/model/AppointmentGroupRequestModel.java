/*
 * Request body carrying only an "AppointmentGroupId"; under Gson's default settings, which skip
 * null fields, a null id is left out of the JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentGroupRequestModel {


@SerializedName("AppointmentGroupId")
private String AppointmentGroupId;

/**
 * @return The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public String getAppointmentGroupId() {
    return AppointmentGroupId;
}

/**
 * @param AppointmentGroupId The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public void setAppointmentGroupId(String AppointmentGroupId) {
    this.AppointmentGroupId = AppointmentGroupId;
}




}
