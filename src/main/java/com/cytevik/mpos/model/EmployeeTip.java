/*
 * Tip amount for one employee, which Gson reads and writes under Employee and TipAmount, and which
 * passes between Android components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class EmployeeTip implements Parcelable {
    @SerializedName("Employee")
    private Employee employee;

    /**
     * A primitive double, so a missing TipAmount reads as 0.0 rather than null.
     */
    @SerializedName("TipAmount")
    private double tipAmount;

    public EmployeeTip() {
    }

    @SerializedName("Employee")
    public Employee getEmployee() {
        return employee;
    }

    @SerializedName("TipAmount")
    public double getTipAmount() {
        return tipAmount;
    }

    @SerializedName("Employee")
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.employee, flags);
        dest.writeDouble(this.tipAmount);
    }

    protected EmployeeTip(Parcel in) {
        // The Employee class loader lets the parcel rebuild the nested Employee; a null employee
        // written here reads back as null.
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.tipAmount = in.readDouble();
    }

    public static final Parcelable.Creator<EmployeeTip> CREATOR = new Parcelable.Creator<EmployeeTip>() {
        @Override
        public EmployeeTip createFromParcel(Parcel source) {
            return new EmployeeTip(source);
        }

        @Override
        public EmployeeTip[] newArray(int size) {
            return new EmployeeTip[size];
        }
    };
}
