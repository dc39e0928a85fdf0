/*
 * Response to an appointment status change, holding an error object, a status code and whether the
 * status was set. Gson fills the fields directly and the getters only read them. A missing Error
 * key leaves getError returning null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentStatusResponse {

    @SerializedName("Error")

    private ServiceError Error;

    @SerializedName("Status")

    private int Status;

    @SerializedName("IsAppointmentStatusSet")

    private boolean IsAppointmentStatusSet;

    @SerializedName("Error")

    public ServiceError getError() {

        return Error;

    }

    @SerializedName("IsAppointmentStatusSet")

    public boolean isAppointmentStatusSet() {

        return IsAppointmentStatusSet;

    }

    @SerializedName("Status")

    public int getStatus() {

        return Status;

    }

}
