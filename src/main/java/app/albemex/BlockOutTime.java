/*
 * Holds one block-out time entry as Gson maps it from JSON keys such as "block_out_time_id" and
 * "start_time", and lets Android pass it between components as a Parcelable. The Parcel
 * constructor reads the nine fields back in the same order writeToParcel writes them, and Android
 * uses CREATOR to rebuild an instance. Nested Employee, BlockOutTimeType and RecurringSchedule
 * values travel inside the same parcel through writeValue.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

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
    /**
     * Carries the recurrence rule when the entry repeats; Gson leaves it null when the key is
     * absent from the JSON.
     */
    @SerializedName("recurring_block_out_time")
    @Expose
    private RecurringSchedule recurringBlockOutTime;

    public String getBlockOutTimeId() {
        return blockOutTimeId;
    }

    public BlockOutTimeType getBlockOutTimeType() {
        return blockOutTimeType;
    }

    public String getEndTimeInCenter() {
        return endTimeInCenter;
    }

    public String getNotes() {
        return notes;
    }

    public RecurringSchedule getRecurringBlockOutTime() {
        return recurringBlockOutTime;
    }

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    /**
     * Each readValue must match the type and position of the matching writeValue call in
     * writeToParcel; reordering one side without the other shifts every later field into the wrong
     * slot or makes a cast fail.
     */
    protected BlockOutTime(Parcel in) {
        blockOutTimeId = (String) in.readValue(String.class.getClassLoader());
        employee = (Employee) in.readValue(Employee.class.getClassLoader());
        blockOutTimeType = (BlockOutTimeType) in.readValue(BlockOutTimeType.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        startTimeInCenter = (String) in.readValue(String.class.getClassLoader());
        endTimeInCenter = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        recurringBlockOutTime  = (RecurringSchedule) in.readValue(RecurringSchedule.class.getClassLoader());
    }

    /**
     * Used by Gson and by code that builds an entry by hand; every field stays null until it is
     * populated.
     */
    public BlockOutTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so null fields are read back as null.
        dest.writeValue(blockOutTimeId);
        dest.writeValue(employee);
        dest.writeValue(blockOutTimeType);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(startTimeInCenter);
        dest.writeValue(endTimeInCenter);
        dest.writeValue(notes);
        dest.writeValue(recurringBlockOutTime);
    }

    public static final Parcelable.Creator<BlockOutTime> CREATOR = new Parcelable.Creator<BlockOutTime>() {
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
