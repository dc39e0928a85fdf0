/*
 * Holds one block-out time record that Gson maps to and from JSON under the @SerializedName keys,
 * and that implements Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor must list the nine fields in the same order, because a Parcel stores
 * values by position, not by name. CREATOR is the entry point Android uses to rebuild an instance
 * through that constructor, and the accessors do no checking or conversion.
 */
package com.cytevik.mpos.screens.blockout;

import app.albemex.BlockOutTimeType;
import app.albemex.Employee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockOutTime implements Parcelable {

    @SerializedName("block_out_time_id")
    @Expose
    private String blockOutTimeId;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("block_out_time_type")
    @Expose
    private BlockOutTimeType blockOutTimeType;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("start_time_in_center")
    @Expose
    private String startTimeInCenter;
    @SerializedName("end_time_in_center")
    @Expose
    private String endTimeInCenter;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("recurring_block_out_time")
    @Expose
    private RecurringBlockOutTime recurringBlockOutTime;

    public BlockOutTime() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering, adding or
     * dropping a field on one side alone shifts every later value and makes a cast fail or fill
     * the wrong field.
     */
    protected BlockOutTime(Parcel in) {
        // readValue gives back null for a null that writeValue stored, so fields left unset
        // survive the round trip.
        blockOutTimeId = (String) in.readValue(String.class.getClassLoader());
        employee = (Employee) in.readValue(Employee.class.getClassLoader());
        blockOutTimeType = (BlockOutTimeType) in.readValue(BlockOutTimeType.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        startTimeInCenter = (String) in.readValue(String.class.getClassLoader());
        endTimeInCenter = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        recurringBlockOutTime = (RecurringBlockOutTime) in.readValue(RecurringBlockOutTime.class.getClassLoader());
    }

    public String getBlockOutTimeId() {
        return blockOutTimeId;
    }

    public void setBlockOutTimeId(String blockOutTimeId) {
        this.blockOutTimeId = blockOutTimeId;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public BlockOutTimeType getBlockOutTimeType() {
        return blockOutTimeType;
    }

    public void setBlockOutTimeType(BlockOutTimeType blockOutTimeType) {
        this.blockOutTimeType = blockOutTimeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    public void setStartTimeInCenter(String startTimeInCenter) {
        this.startTimeInCenter = startTimeInCenter;
    }

    public String getEndTimeInCenter() {
        return endTimeInCenter;
    }

    public void setEndTimeInCenter(String endTimeInCenter) {
        this.endTimeInCenter = endTimeInCenter;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public RecurringBlockOutTime getRecurringBlockOutTime() {
        return recurringBlockOutTime;
    }

    public void setRecurringBlockOutTime(RecurringBlockOutTime recurringBlockOutTime) {
        this.recurringBlockOutTime = recurringBlockOutTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(blockOutTimeId);
        // Employee, BlockOutTimeType and RecurringBlockOutTime go through writeValue, so each must
        // be a type Parcel can write, such as Parcelable, or this call throws.
        dest.writeValue(employee);
        dest.writeValue(blockOutTimeType);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(startTimeInCenter);
        dest.writeValue(endTimeInCenter);
        dest.writeValue(notes);
        dest.writeValue(recurringBlockOutTime);
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<BlockOutTime> CREATOR = new Creator<BlockOutTime>() {
        @Override
        public BlockOutTime createFromParcel(Parcel in) {
            return new BlockOutTime(in);
        }

        @Override
        public BlockOutTime[] newArray(int size) {
            return new BlockOutTime[size];
        }
    };
}
