/*
 * Pairs an employee id with a double amount, filled from JSON and passed between Android
 * components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeAmount implements Parcelable {
    @SerializedName("EmployeeId")
    private String employeeId;
    @SerializedName("Amount")
    private double amount;

    public static final Creator<EmployeeAmount> CREATOR = new Creator<EmployeeAmount>() {
        @Override
        public EmployeeAmount createFromParcel(Parcel in) {
            return new EmployeeAmount(in);
        }

        @Override
        public EmployeeAmount[] newArray(int size) {
            return new EmployeeAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(employeeId);
        dest.writeDouble(amount);
    }

    /**
     * Reads the id and then the amount, the same order writeToParcel uses; the Parcel holds no
     * field names, so any reordering must be made on both sides.
     */
    protected EmployeeAmount(Parcel in) {
        employeeId = in.readString();
        amount = in.readDouble();
    }
}
