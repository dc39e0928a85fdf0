/*
 * Holds dashboard and attendance switches and counts that Gson reads from snake_case keys such as
 * multiple_check_ins and weekly_offs_allowed_on. Every field carries @Expose, so the values still
 * load when Gson is set to skip fields without it. Getters exist only for the four int settings
 * and for mobileCheckin and multipleCheckIns. The other four booleans show up only in toString.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardSetting {


    /**
     * The switches are primitive booleans, so a key missing from the JSON reads as false rather
     * than null.
     */
    @SerializedName("dashboard")
    @Expose
    private boolean dashboard;

    @SerializedName("multiple_check_ins")
    @Expose
    private boolean multipleCheckIns;

    @SerializedName("multiple_deputations")
    @Expose
    private boolean multipleDeputations;

    @SerializedName("biometric")
    @Expose
    private boolean biometric;

    @SerializedName("enforce_passcode")
    @Expose
    private boolean enforcePasscode;

    @SerializedName("mobile_checkin")
    @Expose
    private boolean mobileCheckin;

    /**
     * The int settings are primitives, so an absent key reads as 0. This class gives the numbers
     * no meaning; each getter returns the raw value.
     */
    @SerializedName("special_leave_allowed_on")
    @Expose
    private int specialLeaveAllowedOn;
    @SerializedName("weekend_days")
    @Expose
    private int weekendDays;
    @SerializedName("weekly_offs_allowed_per_week")
    @Expose
    private int weeklyOffsAllowedPerWeek;
    @SerializedName("weekly_offs_allowed_on")
    @Expose
    private int weeklyOffsAllowedOn;

    public int getSpecialLeaveAllowedOn() {
        return specialLeaveAllowedOn;
    }

    public int getWeekendDays() {
        return weekendDays;
    }

    public int getWeeklyOffsAllowedOn() {
        return weeklyOffsAllowedOn;
    }

    public int getWeeklyOffsAllowedPerWeek() {
        return weeklyOffsAllowedPerWeek;
    }

    public boolean isMobileCheckin() {
        return mobileCheckin;
    }

    public boolean isMultipleCheckIns() {
        return multipleCheckIns;
    }

    /**
     * Prints all ten fields. It is the only place dashboard, multipleDeputations, biometric and
     * enforcePasscode are read in this class.
     */
    @Override
    public String toString() {
        return "DashboardSetting{" +
                "dashboard=" + dashboard +
                ", multipleCheckIns=" + multipleCheckIns +
                ", multipleDeputations=" + multipleDeputations +
                ", biometric=" + biometric +
                ", enforcePasscode=" + enforcePasscode +
                ", mobileCheckin=" + mobileCheckin +
                ", specialLeaveAllowedOn=" + specialLeaveAllowedOn +
                ", weekendDays=" + weekendDays +
                ", weeklyOffsAllowedPerWeek=" + weeklyOffsAllowedPerWeek +
                ", weeklyOffsAllowedOn=" + weeklyOffsAllowedOn +
                '}';
    }
}
