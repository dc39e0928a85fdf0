/*
 * Employee-related organization settings deserialized by Gson: check-in and deputation switches,
 * passcode and biometric flags, leave and weekly-off values, tip-declaration options and a tips
 * label. Boolean and Integer fields stay null when their key is absent, whereas the three
 * primitive boolean fields default to false, so only those three can be tested without a null
 * check. Every field carries @Expose, so a Gson that filters on that annotation still maps them
 * all.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("multiple_check_ins")
    @Expose
    private Boolean multipleCheckIns;
    @SerializedName("Enable_emp_sales_drill_down")
    @Expose
    private boolean enable_emp_sales_drilldown;
    @SerializedName("dashboard")
    @Expose
    private Boolean dashboard;
    @SerializedName("multiple_deputations")
    @Expose
    private Boolean multipleDeputations;
    @SerializedName("biometric")
    @Expose
    private Boolean biometric;
    @SerializedName("enforce_passcode")
    @Expose
    private Boolean enforcePasscode;
    @SerializedName("mobile_checkin")
    @Expose
    private Boolean mobileCheckin;
    @SerializedName("special_leave_allowed_on")
    @Expose
    private Integer specialLeaveAllowedOn;
    @SerializedName("weekend_days")
    @Expose
    private Integer weekendDays;
    @SerializedName("weekly_offs_allowed_per_week")
    @Expose
    private Integer weeklyOffsAllowedPerWeek;
    @SerializedName("weekly_offs_allowed_on")
    @Expose
    private Integer weeklyOffsAllowedOn;
    @SerializedName("enable_employee_tip_declaration")
    @Expose
    private boolean enableEmployeeTipDeclaration;
    @SerializedName("restrict_time_entry_to_logedin_user")
    @Expose
    private boolean restrictTimeEntryToLogedinUser;
    @SerializedName("declared_tips_label")
    @Expose
    private String declaredTipsLabel;

    /**
     * Returns false rather than null when the key was missing, since the field is a primitive
     * boolean.
     */
    public boolean isEnable_emp_sales_drilldown() {
        return enable_emp_sales_drilldown;
    }

    public void setEnable_emp_sales_drilldown(boolean enable_emp_sales_drilldown) {
        this.enable_emp_sales_drilldown = enable_emp_sales_drilldown;
    }

    public Boolean getDashboard() {
        return dashboard;
    }

    public void setDashboard(Boolean dashboard) {
        this.dashboard = dashboard;
    }

    public Boolean getMultipleCheckIns() {
        return multipleCheckIns;
    }

    public void setMultipleCheckIns(Boolean multipleCheckIns) {
        this.multipleCheckIns = multipleCheckIns;
    }

    public Boolean getMultipleDeputations() {
        return multipleDeputations;
    }

    public void setMultipleDeputations(Boolean multipleDeputations) {
        this.multipleDeputations = multipleDeputations;
    }

    public Boolean getBiometric() {
        return biometric;
    }

    public void setBiometric(Boolean biometric) {
        this.biometric = biometric;
    }

    public Boolean getEnforcePasscode() {
        return enforcePasscode;
    }

    public void setEnforcePasscode(Boolean enforcePasscode) {
        this.enforcePasscode = enforcePasscode;
    }

    public Boolean getMobileCheckin() {
        return mobileCheckin;
    }

    public void setMobileCheckin(Boolean mobileCheckin) {
        this.mobileCheckin = mobileCheckin;
    }

    public Integer getSpecialLeaveAllowedOn() {
        return specialLeaveAllowedOn;
    }

    public void setSpecialLeaveAllowedOn(Integer specialLeaveAllowedOn) {
        this.specialLeaveAllowedOn = specialLeaveAllowedOn;
    }

    public Integer getWeekendDays() {
        return weekendDays;
    }

    public void setWeekendDays(Integer weekendDays) {
        this.weekendDays = weekendDays;
    }

    public Integer getWeeklyOffsAllowedPerWeek() {
        return weeklyOffsAllowedPerWeek;
    }

    public void setWeeklyOffsAllowedPerWeek(Integer weeklyOffsAllowedPerWeek) {
        this.weeklyOffsAllowedPerWeek = weeklyOffsAllowedPerWeek;
    }

    public Integer getWeeklyOffsAllowedOn() {
        return weeklyOffsAllowedOn;
    }

    public void setWeeklyOffsAllowedOn(Integer weeklyOffsAllowedOn) {
        this.weeklyOffsAllowedOn = weeklyOffsAllowedOn;
    }

    public boolean isEnableEmployeeTipDeclaration() {
        return enableEmployeeTipDeclaration;
    }

    public void setEnableEmployeeTipDeclaration(boolean enableEmployeeTipDeclaration) {
        this.enableEmployeeTipDeclaration = enableEmployeeTipDeclaration;
    }

    public boolean isRestrictTimeEntryToLogedinUser() {
        return restrictTimeEntryToLogedinUser;
    }

    public void setRestrictTimeEntryToLogedinUser(boolean restrictTimeEntryToLogedinUser) {
        this.restrictTimeEntryToLogedinUser = restrictTimeEntryToLogedinUser;
    }

    public String getDeclaredTipsLabel() {
        return declaredTipsLabel;
    }

    public void setDeclaredTipsLabel(String declaredTipsLabel) {
        this.declaredTipsLabel = declaredTipsLabel;
    }

}
