/*
 * Holds one employee's schedule entry as it arrives in JSON, with Gson filling the fields from
 * snake_case keys, and lets Android pass it between components as a Parcelable. The parcel
 * constructor reads the five fields in exactly the order writeToParcel writes them. CREATOR is the
 * entry point Android uses to rebuild instances from a parcel.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeSchedule implements Parcelable {

    /**
     * The times are kept as the raw strings from the payload; nothing here parses or checks their
     * format, so an empty or malformed value passes through unchanged.
     */
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("leave_name")
    @Expose
    private String leaveName;
    /**
     * This is a boxed Integer, so a missing status_type stays null instead of defaulting to 0, and
     * that null survives parceling.
     */
    @SerializedName("status_type")
    @Expose
    private Integer statusType;

    /**
     * Reads must keep the same order and count as writeToParcel; a new field has to go in at the
     * same position in both, or every later field is read from the wrong slot.
     */
    protected EmployeeSchedule(Parcel in) {
        employeeId = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        leaveName = (String) in.readValue(String.class.getClassLoader());
        statusType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public EmployeeSchedule() {
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, which lets readValue restore nulls and the
        // String or Integer type without extra bookkeeping.
        dest.writeValue(employeeId);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(leaveName);
        dest.writeValue(statusType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name through reflection, so it must stay public static final and
     * be named CREATOR.
     */
    public static final Creator<EmployeeSchedule> CREATOR = new Creator<EmployeeSchedule>() {
        @Override
        public EmployeeSchedule createFromParcel(Parcel in) {
            return new EmployeeSchedule(in);
        }

        @Override
        public EmployeeSchedule[] newArray(int size) {
            return new EmployeeSchedule[size];
        }
    };
}
