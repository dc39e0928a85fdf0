/*
 * Body pairing an appointment id with a list of CustomField2 values, which Gson reads and writes
 * under the keys AppointmentId and FieldValues.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class AppointmentFields {
    @SerializedName("AppointmentId")
    private String appointmentId;

    /**
     * Starts as an empty list, so it is not null unless setFieldValues passes null; the setter
     * keeps the caller's list object itself.
     */
    @SerializedName("FieldValues")
    private List<CustomField2> fieldValues = new ArrayList<>();

    @SerializedName("AppointmentId")
    public String getAppointmentId() {
        return this.appointmentId;
    }

    @SerializedName("AppointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @SerializedName("FieldValues")
    public void setFieldValues(List<CustomField2> fieldValues) {
        this.fieldValues = fieldValues;
    }
}
