/*
 * Request body sending one employee schedule for a center on a given date, serialized by Gson with
 * the snake_case keys center_id, employee_schedule and schedule_date.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeScheduleRequest {

    @Expose
    @SerializedName("center_id")
    private String centerId;
    @Expose
    @SerializedName("employee_schedule")
    private List<ScheduleSlot> employeeSchedule = null;
    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setEmployeeSchedule(List<ScheduleSlot> employeeSchedule) {
        this.employeeSchedule = employeeSchedule;
    }

    /**
     * The date is a plain string passed through unchanged, so its format is whatever the caller
     * supplies.
     */
    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
}
