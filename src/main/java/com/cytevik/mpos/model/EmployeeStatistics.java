/*
 * Gson model of one employee's statistics: name parts, an id, and attendance, revenue,
 * satisfaction and utilization figures, each with a goal. The JSON figures arrive as strings, and
 * the getters hand them back unparsed alongside separate double fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeStatistics {

    /**
     * Kept as a String, so Gson stores the value as text and nothing here checks that it is
     * numeric.
     */
    @SerializedName("Attendance")
    private String attendance;

    @SerializedName("EmpDName")
    private String empDName;
    @SerializedName("EmpFName")
    private String empFName;

    @SerializedName("EmpLName")
    private String empLName;
    @SerializedName("GoalAttendance")
    private String goalAttendance;
    @SerializedName("GoalRevenue")
    private String goalRevenue;
    @SerializedName("GoalSatisfaction")
    private String goalSatisfaction;

    @SerializedName("GoalUtilization")
    private String goalUtilization;
    @SerializedName("id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Revenue")
    private String revenue;

    @SerializedName("Satisfaction")
    private String satisfaction;

    @SerializedName("Utilization")
    private String utilization;


    private double attendanceDouble;

    private double revenueDouble;
    private double satisfactionDouble;
    private double utilizationDouble;

    @SerializedName("Attendance")
    public String getAttendance() {
        return attendance;
    }

    public double getAttendanceDouble() {
        return attendanceDouble;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("Revenue")
    public String getRevenue() {
        return revenue;
    }

    public double getRevenueDouble() {
        return revenueDouble;
    }

    @SerializedName("Satisfaction")
    public String getSatisfaction() {
        return satisfaction;
    }

    public double getSatisfactionDouble() {
        return satisfactionDouble;
    }

    @SerializedName("Utilization")
    public String getUtilization() {
        return utilization;
    }

    public double getUtilizationDouble() {
        return utilizationDouble;
    }
}
