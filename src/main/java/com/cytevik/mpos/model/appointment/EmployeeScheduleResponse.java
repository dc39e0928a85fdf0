/*
 * Wraps the list of schedule entries found under the EmployeeSchedule JSON key and carries it
 * between Android components. The list is written as a whole, and each element is parceled through
 * EmployeeSchedule's own CREATOR.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeScheduleResponse implements Parcelable {

    @SerializedName("EmployeeSchedule")
    @Expose
    private List<EmployeeSchedule> employeeSchedule = null;


    public EmployeeScheduleResponse() {
    }

    /**
     * Always starts from a fresh list, so a rebuilt instance never holds null; a null list that
     * writeToParcel wrote comes back empty, because readList then appends nothing.
     */
    protected EmployeeScheduleResponse(Parcel in) {
        employeeSchedule = new ArrayList<>();
        in.readList(employeeSchedule, EmployeeSchedule.class.getClassLoader());
    }

    public static final Creator<EmployeeScheduleResponse> CREATOR = new Creator<EmployeeScheduleResponse>() {
        @Override
        public EmployeeScheduleResponse createFromParcel(Parcel in) {
            return new EmployeeScheduleResponse(in);
        }

        @Override
        public EmployeeScheduleResponse[] newArray(int size) {
            return new EmployeeScheduleResponse[size];
        }
    };

    public List<EmployeeSchedule> getEmployeeSchedule() {
        return employeeSchedule;
    }

    public void setEmployeeSchedule(List<EmployeeSchedule> employeeSchedule) {
        this.employeeSchedule = employeeSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(employeeSchedule);
    }
}
