/*
 * Gson-populated employee and attendance options: leave limits and weekend days as Integer values,
 * check-in and device switches as Boolean, and a nested WorkSettings object for the primary work
 * task. Boxed fields are null when absent, and primitive booleans default to false. Getters return
 * the raw values with no defaults.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeSettings {

    @SerializedName("weekly_offs_allowed_per_week")
    @Expose
    private Integer weeklyOffsAllowedPerWeek;
    @SerializedName("weekend_days")
    @Expose
    private Integer weekendDays;
    @SerializedName("weekly_offs_allowed_on")
    @Expose
    private Integer weeklyOffsAllowedOn;
    @SerializedName("special_leave_allowed_on")
    @Expose
    private Integer specialLeaveAllowedOn;
    @SerializedName("multiple_check_ins")
    @Expose
    private Boolean multipleCheckIns;
    @SerializedName("multiple_deputations")
    @Expose
    private Boolean multipleDeputations;
    /**
     * Nested object mapped through WorkSettings; it is null when the primary_work_task key is
     * missing, so callers of getPrimaryWorkTask must check it.
     */
    @SerializedName("primary_work_task")
    @Expose
    private WorkSettings primaryWorkTask;
    @SerializedName("enforce_passcode")
    @Expose
    private Boolean enforcePasscode;
    @SerializedName("mobile_checkin")
    @Expose
    private Boolean mobileCheckin;
    @SerializedName("biometric")
    @Expose
    private Boolean biometric;
    @SerializedName("dashboard")
    @Expose
    private Boolean dashboard;

    @SerializedName("enable_employee_tip_declaration")
    @Expose
    private boolean enableEmployeeTipDeclaration;

    /**
     * The key starts with a capital E, and Gson matches keys case-sensitively, so the payload must
     * use exactly this spelling.
     */
    @SerializedName("Enable_emp_sales_drill_down")
    @Expose
    private boolean enable_emp_sales_drilldown;

    /**
     * Binds only through its key despite the upper-case field name;
     * isScheduleSecondShiftVisibility reads it and gives false when the key is absent.
     */
    @SerializedName("schedule_second_shift_visibility")
    @Expose
    private boolean ScheduleSecondShiftVisibility;


    @SerializedName("declared_tips_label")
    @Expose
    private String declaredTipsLabel;

    public String getDeclaredTipsLabel() {
        return declaredTipsLabel;
    }

    public WorkSettings getPrimaryWorkTask() {
        return primaryWorkTask;
    }

    public boolean isEnableEmployeeTipDeclaration() {
        return enableEmployeeTipDeclaration;
    }

    public boolean isEnableEmpSalesDrillDown() {
        return enable_emp_sales_drilldown;
    }

    public boolean isScheduleSecondShiftVisibility() {
        return ScheduleSecondShiftVisibility;
    }

    /**
     * Declared after the getters but deserialised like any other field; being primitive, it is
     * false when the key is absent.
     */
    @SerializedName("restrict_time_entry_to_logedin_user")
    @Expose
    private boolean restrictTimeEntryToLogedinUser;

}
