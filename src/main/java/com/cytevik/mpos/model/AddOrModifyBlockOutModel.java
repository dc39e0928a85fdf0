/*
 * Carries a block-out period for one employee at one center, with start and end times as strings,
 * and travels between Android components as a Parcelable. The only constructor takes a Parcel and
 * reads the four strings in the order writeToParcel writes them. CREATOR uses that constructor
 * when the platform rebuilds the object. If a field is added or moved, both methods must change
 * together.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddOrModifyBlockOutModel implements Parcelable {


    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("EmployeeId")
    private String employeeId;

    @SerializedName("BreakStartTime")
    private String breakStartTime;

    @SerializedName("BreakEndTime")
    private String breakEndTime;


    /**
     * Public and the only constructor, so any code that builds one outside unparcelling must
     * supply a Parcel positioned at these four strings.
     */
    public AddOrModifyBlockOutModel(Parcel in) {
        this.centerId = in.readString();
        this.employeeId = in.readString();
        this.breakStartTime = in.readString();
        this.breakEndTime = in.readString();
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getBreakStartTime() {
        return breakStartTime;
    }

    public void setBreakStartTime(String breakStartTime) {
        this.breakStartTime = breakStartTime;
    }

    public String getBreakEndTime() {
        return breakEndTime;
    }

    public void setBreakEndTime(String breakEndTime) {
        this.breakEndTime = breakEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.centerId);
        dest.writeString(this.employeeId);
        dest.writeString(this.breakStartTime);
        dest.writeString(this.breakEndTime);
    }

    @Override
    public String toString() {
        return "HubAppointmentModel{" +
                "CenterId='" + centerId + '\'' +
                ", EmployeeId='" + employeeId + '\'' +
                ", BreakStartTime='" + breakStartTime + '\'' +
                ", BreakEndTime='" + breakEndTime + '\'' +
                '}';
    }

    public static final Parcelable.Creator<AddOrModifyBlockOutModel> CREATOR = new Parcelable.Creator<AddOrModifyBlockOutModel>() {
        @Override
        public AddOrModifyBlockOutModel createFromParcel(Parcel source) {
            return new AddOrModifyBlockOutModel(source);
        }

        @Override
        public AddOrModifyBlockOutModel[] newArray(int size) {
            return new AddOrModifyBlockOutModel[size];
        }
    };

}
