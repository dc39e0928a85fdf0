/*
 * Holds the list Gson fills from the "MonthlyAppointmentDates" key; the getter returns that same
 * list object and the setter replaces it, so callers share one list.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MonthlyAppointmentDates
{
    @SerializedName("MonthlyAppointmentDates")
    private List<MonthlyAppointmentDate> MonthlyAppointmentDates = new ArrayList<MonthlyAppointmentDate>();

    @SerializedName("MonthlyAppointmentDates")
    public List<MonthlyAppointmentDate> getMonthlyAppointmentDates()
    {
        return MonthlyAppointmentDates;
    }

    @SerializedName("MonthlyAppointmentDates")
    public void setMonthlyAppointmentDates(List<MonthlyAppointmentDate> MonthlyAppointmentDates)
    {
        this.MonthlyAppointmentDates = MonthlyAppointmentDates;
    }

}
