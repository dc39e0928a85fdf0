/*
 * Builds the body for saving custom field values on an appointment: an appointment id and a list
 * of FieldValue entries under capitalized keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SaveServiceCustomDataRequestModel {

    @SerializedName("AppointmentId")
    private String appointmentId;
    @SerializedName("FieldValues")
    private List<FieldValue> fieldValues = new ArrayList<>();

    @SerializedName("AppointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("AppointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * Returns the live list, so callers can add entries in place instead of calling the setter.
     */
    @SerializedName("FieldValues")
    public List<FieldValue> getFieldValues() {
        return fieldValues;
    }

    @SerializedName("FieldValues")
    public void setFieldValues(List<FieldValue> fieldValues) {
        this.fieldValues = fieldValues;
    }
}
