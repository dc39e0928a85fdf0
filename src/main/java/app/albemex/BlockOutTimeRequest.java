/*
 * Request body for the create and edit block-out-time calls, filled field by field through setters
 * and serialized by Gson under keys such as "center_id" and "mode". It is also Parcelable, so a
 * request can be passed between Android components, and the Parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BlockOutTimeRequest implements Parcelable {

    @SerializedName("center_id")
    @Expose
    private String centerId;
    /**
     * Primitive, so it serializes as 0 until setBlockOutTimeTypeId is called; the same holds for
     * mode.
     */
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
    @SerializedName("mode")
    @Expose
    private int mode;
    @SerializedName("recurring_block_out_time")
    @Expose
    private RecurringSchedule recurringBlockOutTime;

    /**
     * writeValue boxes the int fields as Integers, so the (int) casts unbox them on the way back;
     * the read order must stay identical to writeToParcel.
     */
    protected BlockOutTimeRequest(Parcel in) {
        centerId = (String) in.readValue(String.class.getClassLoader());
        blockOutTimeTypeId = (int) in.readValue(Integer.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        mode = (int) in.readValue(Integer.class.getClassLoader());
        recurringBlockOutTime = (RecurringSchedule) in.readValue(RecurringSchedule.class.getClassLoader());
    }

    public BlockOutTimeRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(blockOutTimeTypeId);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(notes);
        dest.writeValue(mode);
        dest.writeValue(recurringBlockOutTime);
    }

    public static final Parcelable.Creator<BlockOutTimeRequest> CREATOR = new Parcelable.Creator<BlockOutTimeRequest>() {
        @Override
        public BlockOutTimeRequest createFromParcel(Parcel in) {
            return new BlockOutTimeRequest(in);
        }

        @Override
        public BlockOutTimeRequest[] newArray(int size) {
            return new BlockOutTimeRequest[size];
        }
    };

    public void setBlockOutTimeTypeId(int blockOutTimeTypeId) {
        this.blockOutTimeTypeId = blockOutTimeTypeId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * With Gson's default settings a null value drops the recurring_block_out_time key from the
     * serialized body.
     */
    public void setRecurringBlockOutTime(RecurringSchedule recurringBlockOutTime) {
        this.recurringBlockOutTime = recurringBlockOutTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
