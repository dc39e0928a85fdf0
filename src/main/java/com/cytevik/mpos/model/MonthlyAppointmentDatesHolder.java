package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty, so a fresh holder returns an empty list, not null.
 */
public class MonthlyAppointmentDatesHolder {
    @he.c_2("MonthlyAppointmentDates")
    private List<AppointmentCheck> MonthlyAppointmentDates=new ArrayList<>();

    @he.c_2("MonthlyAppointmentDates")
    public List<AppointmentCheck> getMonthlyAppointmentDates() {
        // Returns the live list, not a copy, so callers' changes alter this holder.
        return MonthlyAppointmentDates;
    }
}
