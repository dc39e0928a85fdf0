/*
 * Pairs a date string with whether that date has an appointment, as Gson reads them from Date and
 * HasAppointment; the date is kept unparsed, in whatever format the JSON sends.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyAppointmentDate {

    @SerializedName("Date")
    private String Date;
    /**
     * Boxed Boolean, so a missing key leaves null, and using getHasAppointment() directly in an if
     * unboxes it and throws NullPointerException.
     */
    @SerializedName("HasAppointment")
    private Boolean HasAppointment;

    @SerializedName("Date")
    public String getDate() {
        return Date;
    }

    @SerializedName("Date")
    public void setDate(String date) {
        this.Date = date;
    }

    @SerializedName("HasAppointment")
    public Boolean getHasAppointment() {
        return HasAppointment;
    }

    @SerializedName("HasAppointment")
    public void setHasAppointment(Boolean hasAppointment) {
        this.HasAppointment = hasAppointment;
    }

}
