/*
 * Carries the body of an add or update call for a block-out time, serialized by Gson under the
 * annotated keys and Parcelable for passing between Android components. Unlike BlockOutTime, it
 * refers to the type by an int id and to the center by a string id instead of embedding objects,
 * and it adds an int mode. As in the other models, writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.cytevik.mpos.screens.blockout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockOutTimeRequest implements Parcelable {

    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("block_out_time_type_id")
    @Expose
    private int blockOutTimeTypeId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Also primitive, so it defaults to 0 and is always serialized.
     */
    @SerializedName("mode")
    @Expose
    private int mode;
    @SerializedName("recurring_block_out_time")
    @Expose
    private RecurringBlockOutTime recurringBlockOutTime;

    public BlockOutTimeRequest() {
    }

    protected BlockOutTimeRequest(Parcel in) {
        centerId = (String) in.readValue(String.class.getClassLoader());
        // writeToParcel boxed the int as an Integer; readValue returns that Integer and the cast
        // unboxes it. int.class has no class loader, which readValue accepts for an Integer.
        blockOutTimeTypeId = (int) in.readValue(int.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        mode = (int) in.readValue(int.class.getClassLoader());
        recurringBlockOutTime = (RecurringBlockOutTime) in.readValue(RecurringBlockOutTime.class.getClassLoader());
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public int getBlockOutTimeTypeId() {
        return blockOutTimeTypeId;
    }

    public void setBlockOutTimeTypeId(int blockOutTimeTypeId) {
        this.blockOutTimeTypeId = blockOutTimeTypeId;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public RecurringBlockOutTime getRecurringBlockOutTime() {
        return recurringBlockOutTime;
    }

    public void setRecurringBlockOutTime(RecurringBlockOutTime recurringBlockOutTime) {
        this.recurringBlockOutTime = recurringBlockOutTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        // writeValue autoboxes the int, so it is stored as an Integer value, matching the unboxing
        // read in the constructor.
        dest.writeValue(blockOutTimeTypeId);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(notes);
        dest.writeValue(mode);
        dest.writeValue(recurringBlockOutTime);
    }

    public static final Creator<BlockOutTimeRequest> CREATOR = new Creator<BlockOutTimeRequest>() {
        @Override
        public BlockOutTimeRequest createFromParcel(Parcel in) {
            return new BlockOutTimeRequest(in);
        }

        @Override
        public BlockOutTimeRequest[] newArray(int size) {
            return new BlockOutTimeRequest[size];
        }
    };
}
