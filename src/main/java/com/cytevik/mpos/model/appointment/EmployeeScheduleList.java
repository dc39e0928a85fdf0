/*
 * Wraps the EmployeeSchedule array from JSON as a list of EmployeeLeave entries and passes that
 * list between components as a Parcelable.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeScheduleList implements Parcelable {

    /**
     * Starts as null, so a Gson-built instance whose JSON lacks EmployeeSchedule returns null from
     * the getter, and callers need to check before iterating.
     */
    @SerializedName("EmployeeSchedule")
    @Expose
    private List<EmployeeLeave> employeeSchedule = null;

    /**
     * A fresh list is created before reading, so an instance rebuilt from a parcel never has a
     * null list. The EmployeeLeave class loader lets readList rebuild each element.
     */
    protected EmployeeScheduleList(Parcel in) {
        employeeSchedule = new ArrayList<>();
        in.readList(this.employeeSchedule, EmployeeLeave.class.getClassLoader());
    }

    public static final Creator<EmployeeScheduleList> CREATOR = new Creator<EmployeeScheduleList>() {
        @Override
        public EmployeeScheduleList createFromParcel(Parcel in) {
            return new EmployeeScheduleList(in);
        }

        @Override
        public EmployeeScheduleList[] newArray(int size) {
            return new EmployeeScheduleList[size];
        }
    };

    /**
     * Returns the held list itself, so a caller's changes alter this object.
     */
    public List<EmployeeLeave> getEmployeeSchedule() {
        return employeeSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(employeeSchedule);
    }

    public EmployeeScheduleList() {}
}
