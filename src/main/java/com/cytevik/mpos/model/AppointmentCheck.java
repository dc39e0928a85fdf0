/*
 * Carries a date string and whether that date has an appointment, both read from JSON.
 * HasAppointment is a boxed Boolean, so getHasAppointment can return null when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentCheck {

    @SerializedName("Date")

    private String Date;

    @SerializedName("HasAppointment")

    private Boolean HasAppointment;

    @SerializedName("Date")

    public String getDate() {

        return Date;

    }

    @SerializedName("HasAppointment")

    public Boolean getHasAppointment() {

        return HasAppointment;

    }

}
