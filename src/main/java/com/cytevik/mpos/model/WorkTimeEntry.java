/*
 * Work-time entry sent for an employee, filled through setters with device id and name, center,
 * work task, and whether the entry is a break. isBreakPeriod defaults to false, so an entry is not
 * a break unless setBreakPeriod(true) is called.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class corresponds to "Worktimeentry" Json Object
 */

public class WorkTimeEntry {
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("device_uuid")
    @Expose
    private String deviceUuid;
    @SerializedName("device_name")
    @Expose
    private String deviceName;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * This key is PascalCase, unlike the snake_case keys around it, and it is sent exactly as
     * written.
     */
    @SerializedName("CenterId")
    @Expose
    private String centerId;

    @SerializedName("work_task_id")
    @Expose
    private String workTaskId;

    @SerializedName("is_break_period")
    @Expose
    private boolean isBreakPeriod;

    public WorkTimeEntry() {
    }


    public void setBreakPeriod(boolean breakPeriod) {
        isBreakPeriod = breakPeriod;
    }

    public void setWorkTaskId(String workTaskId) {
        this.workTaskId = workTaskId;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
