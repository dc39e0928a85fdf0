/*
 * Request body carrying a center id, a schedule date and a list of employee schedules, sent as
 * JSON under snake_case keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.appointment.EmployeeSchedule;

import java.util.List;

public class EditScheduleRequest {
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    /**
     * Starts as null, so with Gson's default settings the key is omitted from the JSON until a
     * list is set.
     */
    @SerializedName("employee_schedule")
    @Expose
    private List<EmployeeSchedule> employeeSchedule = null;
    public List<EmployeeSchedule> getEmployeeSchedule() {
        return employeeSchedule;
    }
    public void setEmployeeSchedule(List<EmployeeSchedule> employeeSchedule) {
        this.employeeSchedule = employeeSchedule;
    }
    public String getScheduleDate() {
        return scheduleDate;
    }
    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
    public String getCenterId() {
        return centerId;
    }
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
