/*
 * Holds a center id and an employee break id, serialized under the JSON keys CenterId and
 * EmployeeBreakId, and can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor, CREATOR and writeToParcel form one round trip, so the two strings must be read in
 * the same order they are written.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBlockOutModel implements Parcelable {

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("EmployeeBreakId")
    private String employeeBreakId;


    /**
     * Reads centerId first, then employeeBreakId; swapping these would silently exchange the two
     * values after unparceling.
     */
    public DeleteBlockOutModel(Parcel in) {
        centerId = in.readString();
        employeeBreakId = in.readString();
    }

    public static final Creator<DeleteBlockOutModel> CREATOR = new Creator<DeleteBlockOutModel>() {
        @Override
        public DeleteBlockOutModel createFromParcel(Parcel in) {
            return new DeleteBlockOutModel(in);
        }

        @Override
        public DeleteBlockOutModel[] newArray(int size) {
            return new DeleteBlockOutModel[size];
        }
    };


    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getEmployeeBreakId() {
        return employeeBreakId;
    }

    public void setEmployeeBreakId(String employeeBreakId) {
        this.employeeBreakId = employeeBreakId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay centerId then employeeBreakId to match the Parcel constructor.
        dest.writeString(this.centerId);
        dest.writeString(this.employeeBreakId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "HubAppointmentModel{" +
                "CenterId='" + centerId + '\'' +
                ", EmployeeBreakId='" + employeeBreakId + '\'' +
                '}';
    }
}
