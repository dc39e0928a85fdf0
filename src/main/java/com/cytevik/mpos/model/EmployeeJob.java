/*
 * Holds one employee job record that Gson maps from JSON: identifiers, pay figures, break, hour
 * and leave limits, and dates kept as strings. It also implements Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order and the same types.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class EmployeeJob implements Parcelable{


    @SerializedName("JobId")
    private String jobId;

    @SerializedName("DesignationId")
    private String designationId;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("Salary")
    private int salary;

    @SerializedName("HourlyRate")
    private int hourlyRate;

    @SerializedName("RequestTherapistBonus")
    private int requestTherapistBonus;

    @SerializedName("MandatoryBreakMinutesPerDay")
    private int mandatoryBreakMinutesPerDay;

    @SerializedName("EligibleForCommissionBonus")
    private boolean eligibleForCommissionBonus;

    @SerializedName("MaximumWorkHours")
    private int maximumWorkHours;

    @SerializedName("TargetRevenue")
    private int targetRevenue;

    @SerializedName("VacationDays")
    private int vacationDays;

    @SerializedName("SpecialLeaveDays")
    private int specialLeaveDays;

    /**
     * Dates stay raw strings, and nothing here parses them or checks their format.
     */
    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("TenureStartDate")
    private String tenureStartDate;

    /**
     * Gson uses this empty constructor, so each field keeps its Java default until the JSON or a
     * Parcel fills it.
     */
    public EmployeeJob() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.designationId);
        dest.writeString(this.companyName);
        dest.writeInt(this.salary);
        dest.writeInt(this.hourlyRate);
        dest.writeInt(this.requestTherapistBonus);
        dest.writeInt(this.mandatoryBreakMinutesPerDay);
        // The flag is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.eligibleForCommissionBonus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maximumWorkHours);
        dest.writeInt(this.targetRevenue);
        dest.writeInt(this.vacationDays);
        dest.writeInt(this.specialLeaveDays);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.tenureStartDate);
    }

    /**
     * Reads fifteen values in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later value is read into the wrong
     * field.
     */
    protected EmployeeJob(Parcel in) {
        this.jobId = in.readString();
        this.designationId = in.readString();
        this.companyName = in.readString();
        this.salary = in.readInt();
        this.hourlyRate = in.readInt();
        this.requestTherapistBonus = in.readInt();
        this.mandatoryBreakMinutesPerDay = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true restores true and the 0
        // restores false.
        this.eligibleForCommissionBonus = in.readByte() != 0;
        this.maximumWorkHours = in.readInt();
        this.targetRevenue = in.readInt();
        this.vacationDays = in.readInt();
        this.specialLeaveDays = in.readInt();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.tenureStartDate = in.readString();
    }

    /**
     * Lets Android rebuild an EmployeeJob, or size an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<EmployeeJob> CREATOR = new Parcelable.Creator<EmployeeJob>() {
        @Override
        public EmployeeJob createFromParcel(Parcel source) {
            return new EmployeeJob(source);
        }

        @Override
        public EmployeeJob[] newArray(int size) {
            return new EmployeeJob[size];
        }
    };
}
