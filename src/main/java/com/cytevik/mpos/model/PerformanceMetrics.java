/*
 * Employee performance figures, each paired with its goal: attendance, punctuality, satisfaction,
 * utilization, retention and membership conversion. Gson reads them from JSON. As a Parcelable
 * they travel as twelve doubles written and read back in one fixed order, with CREATOR rebuilding
 * the object through the Parcel constructor.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PerformanceMetrics implements Parcelable {

    public static final Parcelable.Creator<PerformanceMetrics> CREATOR = new Parcelable.Creator<PerformanceMetrics>() {
        @Override
        public PerformanceMetrics createFromParcel(Parcel source) {
            return new PerformanceMetrics(source);
        }

        @Override
        public PerformanceMetrics[] newArray(int size) {
            return new PerformanceMetrics[size];
        }
    };
    /**
     * Keys are snake_case except Retention, which is capitalized. A missing key leaves the double
     * at 0.0.
     */
    @SerializedName("attendance")
    private double attendance;
    @SerializedName("goal_attendance")
    private double goalAttendance;
    @SerializedName("punctuality")
    private double punctuality;
    @SerializedName("goal_punctuality")
    private double goalPunctuality;
    @SerializedName("satisfaction")
    private double satisfaction;
    @SerializedName("goal_satisfaction")
    private double goalSatisfaction;
    @SerializedName("utilization")
    private double utilization;
    @SerializedName("goal_utilization")
    private double goalUtilization;
    @SerializedName("Retention")
    private double retention;
    @SerializedName("goal_retention")
    private double goalRetention;
    @SerializedName("membership_conversion")
    private double membershipConversion;
    @SerializedName("goal_membership_conversion_percent")
    private double goalMembershipConversionPercent;

    /**
     * Gson can use this constructor, so every figure starts at 0.0 before the JSON is applied.
     */
    public PerformanceMetrics() {
    }

    /**
     * Getters return the stored values as they are; nothing here compares a figure with its goal.
     */
    public double getRetention() {
        return retention;
    }

    public double getSatisfaction() {
        return satisfaction;
    }

    public double getUtilization() {
        return utilization;
    }

    public double getAttendance() {
        return attendance;
    }

    public double getGoalAttendance() {
        return goalAttendance;
    }

    public double getGoalMembershipConversionPercent() {
        return goalMembershipConversionPercent;
    }

    public double getGoalPunctuality() {
        return goalPunctuality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getGoalRetention() {
        return goalRetention;
    }

    public double getGoalSatisfaction() {
        return goalSatisfaction;
    }

    public double getGoalUtilization() {
        return goalUtilization;
    }

    public double getMembershipConversion() {
        return membershipConversion;
    }

    /**
     * Doubles are written with no field tags, so position is the only link to the Parcel
     * constructor. If the constructor read goalAttendance before attendance, a record with
     * attendance 92.5 and goal 95.0 would come back as 95.0 and 92.5, with no error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.attendance);
        dest.writeDouble(this.goalAttendance);
        dest.writeDouble(this.punctuality);
        dest.writeDouble(this.goalPunctuality);
        dest.writeDouble(this.satisfaction);
        dest.writeDouble(this.goalSatisfaction);
        dest.writeDouble(this.utilization);
        dest.writeDouble(this.goalUtilization);
        dest.writeDouble(this.retention);
        dest.writeDouble(this.goalRetention);
        dest.writeDouble(this.membershipConversion);
        dest.writeDouble(this.goalMembershipConversionPercent);
    }

    public double getPunctuality() {
        return punctuality;
    }

    /**
     * Reads the twelve doubles in exactly the order writeToParcel wrote them. Adding a field means
     * adding it at the same position in both methods.
     */
    protected PerformanceMetrics(Parcel in) {
        this.attendance = in.readDouble();
        this.goalAttendance = in.readDouble();
        this.punctuality = in.readDouble();
        this.goalPunctuality = in.readDouble();
        this.satisfaction = in.readDouble();
        this.goalSatisfaction = in.readDouble();
        this.utilization = in.readDouble();
        this.goalUtilization = in.readDouble();
        this.retention = in.readDouble();
        this.goalRetention = in.readDouble();
        this.membershipConversion = in.readDouble();
        this.goalMembershipConversionPercent = in.readDouble();
    }
}
