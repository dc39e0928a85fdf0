/*
 * Holds an employee's value and matching goal for six measures: attendance, punctuality,
 * satisfaction, utilization, retention and membership conversion. Gson fills the twelve doubles
 * from JSON, and Android can carry the object as a Parcel. The getters and setters only store and
 * return values, and nothing here compares a value with its goal or checks a range. The Parcel
 * round trip writes the twelve doubles in declaration order and reads them back in that same
 * order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeePreformance implements Parcelable {

    /**
     * All fields are primitive doubles, so a key missing from the JSON leaves the value at 0.0
     * rather than null, and callers cannot tell an absent value from a real zero.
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
    /**
     * This key starts with a capital letter while the other keys here are lower case. Gson matches
     * keys case-sensitively, so the JSON must use exactly Retention.
     */
    @SerializedName("Retention")
    private double retention;
    @SerializedName("goal_retention")
    private double goalRetention;
    @SerializedName("membership_conversion")
    private double membershipConversion;
    /**
     * The goal key carries a percent suffix while the measured value's key does not. The code
     * stores both as given and converts neither.
     */
    @SerializedName("goal_membership_conversion_percent")
    private double goalMembershipConversionPercent;

    public double getAttendance() {
        return attendance;
    }

    public void setAttendance(double attendance) {
        this.attendance = attendance;
    }

    public double getGoalAttendance() {
        return goalAttendance;
    }

    public void setGoalAttendance(double goalAttendance) {
        this.goalAttendance = goalAttendance;
    }

    public double getPunctuality() {
        return punctuality;
    }

    public void setPunctuality(double punctuality) {
        this.punctuality = punctuality;
    }

    public double getGoalPunctuality() {
        return goalPunctuality;
    }

    public void setGoalPunctuality(double goalPunctuality) {
        this.goalPunctuality = goalPunctuality;
    }

    public double getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(double satisfaction) {
        this.satisfaction = satisfaction;
    }

    public double getGoalSatisfaction() {
        return goalSatisfaction;
    }

    public void setGoalSatisfaction(double goalSatisfaction) {
        this.goalSatisfaction = goalSatisfaction;
    }

    public double getUtilization() {
        return utilization;
    }

    public void setUtilization(double utilization) {
        this.utilization = utilization;
    }

    public double getGoalUtilization() {
        return goalUtilization;
    }

    public void setGoalUtilization(double goalUtilization) {
        this.goalUtilization = goalUtilization;
    }

    public double getRetention() {
        return retention;
    }

    public void setRetention(double retention) {
        this.retention = retention;
    }

    public double getGoalRetention() {
        return goalRetention;
    }

    public void setGoalRetention(double goalRetention) {
        this.goalRetention = goalRetention;
    }

    public double getMembershipConversion() {
        return membershipConversion;
    }

    public void setMembershipConversion(double membershipConversion) {
        this.membershipConversion = membershipConversion;
    }

    public double getGoalMembershipConversionPercent() {
        return goalMembershipConversionPercent;
    }

    public void setGoalMembershipConversionPercent(double goalMembershipConversionPercent) {
        this.goalMembershipConversionPercent = goalMembershipConversionPercent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each double takes a fixed slot in this sequence, value then goal for each of the six
        // measures. The Parcel constructor must read the same twelve values in the same order.
        // Inserting a field here alone would shift every later value by one slot, so, for example,
        // goalAttendance would receive punctuality.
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

    public EmployeePreformance() {
    }

    protected EmployeePreformance(Parcel in) {
        // Mirrors writeToParcel, so any read added, removed or reordered here must be matched
        // there.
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

    /**
     * Android looks up this public static field named CREATOR when unparcelling, and it builds
     * each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<EmployeePreformance> CREATOR = new Parcelable.Creator<EmployeePreformance>() {
        @Override
        public EmployeePreformance createFromParcel(Parcel source) {
            return new EmployeePreformance(source);
        }

        @Override
        public EmployeePreformance[] newArray(int size) {
            return new EmployeePreformance[size];
        }
    };
}
