/*
 * Wraps attendance records, break periods and a total record count, all read from JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class corresponds to "Attendance" Json Object
 */
public class AttendanceResponse {

    @SerializedName("attendance")
    @Expose
    private ArrayList<AttendanceRecord> attendance = null;
    @SerializedName("break_periods")
    @Expose
    private ArrayList<BreakPeriod> employeeBreakTimes = null;
    @SerializedName("total_records")
    @Expose
    private Integer totalRecords;

    /**
     * When the key was absent this returns a new empty list that is never stored, so callers can
     * loop without a null check. Adding to that list does not change this object.
     */
    public ArrayList<AttendanceRecord> getAttendance() {
        return attendance != null ? attendance : new ArrayList<>();
    }

    public ArrayList<BreakPeriod> getEmployeeBreakTimes() {

        return employeeBreakTimes;
    }

    /**
     * Unlike getAttendance, this returns the raw field, which may be null.
     */
    public ArrayList<AttendanceRecord> getRecords() {
        return attendance;
    }
}
