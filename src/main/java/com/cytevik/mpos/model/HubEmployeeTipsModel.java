/*
 * Pairs an employee id with a tip amount, which Gson reads from the EmployeeId and Amount keys. It
 * is the element type of the tip lists in the payment and tips models, and they parcel each
 * element through CREATOR.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HubEmployeeTipsModel implements Parcelable {
    @SerializedName("EmployeeId")
    private String employeeId;

    @SerializedName("Amount")
    private double amount;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeDouble(this.amount);
    }

    public HubEmployeeTipsModel() {
    }

    protected HubEmployeeTipsModel(Parcel in) {
        this.employeeId = in.readString();
        this.amount = in.readDouble();
    }

    public static final Creator<HubEmployeeTipsModel> CREATOR = new Creator<HubEmployeeTipsModel>() {
        @Override
        public HubEmployeeTipsModel createFromParcel(Parcel source) {
            return new HubEmployeeTipsModel(source);
        }

        @Override
        public HubEmployeeTipsModel[] newArray(int size) {
            return new HubEmployeeTipsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
