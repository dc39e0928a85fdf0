/*
 * Models an employee's working-hour entry for Gson and for passing between Android components. It
 * uses the same JSON keys as EmployeeSchedule, but status_type is bound to a Service object
 * instead of a number. The four strings are parceled with writeString and readString, the status
 * object is nested through its own Parcelable support, and the constructor reads everything back
 * in write order.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeWorkingHour implements Parcelable {

    @Expose
    @SerializedName("employee_id")
    private String employee_id;

    @Expose
    @SerializedName("start_time")
    private String start_time;

    @Expose
    @SerializedName("end_time")
    private String end_time;


    @Expose
    @SerializedName("leave_name")
    private String leave_name;

    /**
     * Gson binds status_type to Service, so it expects a JSON object carrying Service's keys here
     * rather than a plain value.
     */
    @Expose
    @SerializedName("status_type")
    private Service status_type;

    public EmployeeWorkingHour() {
    }

    public static final Creator<EmployeeWorkingHour> CREATOR = new Creator<EmployeeWorkingHour>() {
        @Override
        public EmployeeWorkingHour createFromParcel(Parcel in) {
            return new EmployeeWorkingHour(in);
        }

        @Override
        public EmployeeWorkingHour[] newArray(int size) {
            return new EmployeeWorkingHour[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employee_id);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.leave_name);
        // writeParcelable records the class name before the contents, so a null status is written
        // as null and read back as null.
        dest.writeParcelable(this.status_type, flags);
    }


    /**
     * The order must mirror writeToParcel. Service's class loader is passed so that the nested
     * object's CREATOR can be found.
     */
    protected EmployeeWorkingHour(Parcel in) {
        this.employee_id=in.readString();
        this.start_time=in.readString();
        this.end_time=in.readString();
        this.leave_name=in.readString();
        this.status_type=in.readParcelable(Service.class.getClassLoader());
    }



    public String getEmployeeId() {
        return employee_id;
    }

    public void setEmployeeId(String employeeId) {
        this.employee_id = employeeId;
    }

    public String getStartTime() {
        return start_time;
    }

    public void setStartTime(String startTime) {
        this.start_time = startTime;
    }

    public String getEndTime() {
        return end_time;
    }

    public void setEndTime(String endTime) {
        this.end_time = endTime;
    }

    public String getLeaveName() {
        return leave_name;
    }

    public void setLeaveName(String leave_name) {
        this.leave_name = leave_name;
    }

    public Service getStatusType() {
        return status_type;
    }

    public void setStatusType(Service status_type) {
        this.status_type = status_type;
    }

}
