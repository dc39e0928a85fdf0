/*
 * Holds one employee time block read from JSON: employee id, start and end times as strings, a
 * leave name and a status type. It is Parcelable, writing and reading five values in one fixed
 * order, and it has getters only for the id and the two times.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeLeave implements Parcelable {

    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    /**
     * Times stay as the JSON strings; nothing here parses them, so callers compare or format them
     * themselves.
     */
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
     * Boxed Integer, so an absent status_type stays null and comes back as null after a parcel
     * round trip, which a primitive int could not hold.
     */
    @SerializedName("status_type")
    @Expose
    private Integer statusType;

    /**
     * Each readValue matches one writeValue by position. leaveName and statusType travel through
     * the parcel even though no getter exposes them.
     */
    protected EmployeeLeave(Parcel in) {
        employeeId = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        leaveName = (String) in.readValue(String.class.getClassLoader());
        statusType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<EmployeeLeave> CREATOR = new Creator<EmployeeLeave>() {
        @Override
        public EmployeeLeave createFromParcel(Parcel in) {
            return new EmployeeLeave(in);
        }

        @Override
        public EmployeeLeave[] newArray(int size) {
            return new EmployeeLeave[size];
        }
    };

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(employeeId);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(leaveName);
        dest.writeValue(statusType);
    }

    public EmployeeLeave() {}
}
