/*
 * Gson wrapper for the "MonthlyAppointmentDates" list of appointment checks. The list starts
 * empty, so the getter returns an empty list rather than null when the key is missing.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class MonthlyAppointmentDatesHolder {
    @SerializedName("MonthlyAppointmentDates")
    private List<AppointmentCheck> MonthlyAppointmentDates=new ArrayList<>();

    @SerializedName("MonthlyAppointmentDates")
    public List<AppointmentCheck> getMonthlyAppointmentDates() {
        return MonthlyAppointmentDates;
    }
}
