/*
 * Reply to an add-on request, parsed from PascalCase keys. It holds a flag for whether the service
 * was added, the identifiers of the add-on appointment and the base appointment, and an Error
 * object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddAddOnResponse {

    /**
     * Primitive, so it reads false when the key is absent, the same as a refused add-on.
     */
    @SerializedName("IsAddOnServiceAdded")
    private boolean isAddOnServiceAdded;
    @SerializedName("AddOnAppointmentId")
    private String addOnAppointmentId;
    @SerializedName("Error")
    private Error error;
    @SerializedName("AppointmentId")
    private String appointmentId;

    @SerializedName("IsAddOnServiceAdded")
    public boolean isIsAddOnServiceAdded() {
        return isAddOnServiceAdded;
    }

    @SerializedName("IsAddOnServiceAdded")
    public void setIsAddOnServiceAdded(boolean isAddOnServiceAdded) {
        this.isAddOnServiceAdded = isAddOnServiceAdded;
    }

    @SerializedName("AddOnAppointmentId")
    public String getAddOnAppointmentId() {

        return addOnAppointmentId;
    }

    @SerializedName("AddOnAppointmentId")
    public void setAddOnAppointmentId(String addOnAppointmentId) {
        this.addOnAppointmentId = addOnAppointmentId;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Unlike the other accessors these carry no annotation, and the key AppointmentId comes from
     * the field.
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
