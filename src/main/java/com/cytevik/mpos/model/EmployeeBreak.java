/*
 * Holds one employee break as four strings from JSON and carries it between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the center id, employee id, start
 * time and end time in that same order. The times stay as the text received, with no parsing.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeBreak implements Parcelable {

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("EmployeeId")
    private String employeeId;

    @SerializedName("BreakStartTime")
    private String breakStartTime;

    @SerializedName("BreakEndTime")
    private String breakEndTime;

    /**
     * Public so that the CREATOR below can call it; the read order must match writeToParcel
     * exactly.
     */
    public EmployeeBreak(Parcel parcel) {
        centerId = parcel.readString();
        employeeId = parcel.readString();
        breakStartTime = parcel.readString();
        breakEndTime = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints the four raw values in single quotes, each labelled with its JSON key name.
        return "HubAppointmentModel{" +
                "CenterId='" + centerId + '\'' +
                ", EmployeeId='" + employeeId + '\'' +
                ", BreakStartTime='" + breakStartTime + '\'' +
                ", BreakEndTime='" + breakEndTime + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(centerId);
        dest.writeString(employeeId);
        dest.writeString(breakStartTime);
        dest.writeString(breakEndTime);
    }

    public static final Creator<EmployeeBreak> CREATOR = new Creator<EmployeeBreak>() {
        @Override
        public EmployeeBreak createFromParcel(Parcel source) {
            return new EmployeeBreak(source);
        }

        @Override
        public EmployeeBreak[] newArray(int size) {
            return new EmployeeBreak[size];
        }
    };
}
