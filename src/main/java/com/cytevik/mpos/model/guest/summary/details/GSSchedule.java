/*
 * Holds a count of completed schedules and the next schedule date as a string. Gson fills them
 * from completed_schedules and next_schedule_date, and the class can be passed on as a Parcelable,
 * writing and reading the two values in the same order.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSSchedule implements Parcelable {

    @SerializedName("completed_schedules")
    @Expose
    private int completedSchedules;
    @SerializedName("next_schedule_date")
    @Expose
    private String nextScheduleDate;

    /**
     * Reads the count first and the date second, matching writeToParcel. The count comes back as a
     * boxed Integer and is unboxed here.
     */
    protected GSSchedule(Parcel in) {
        completedSchedules = (Integer) in.readValue(Integer.class.getClassLoader());
        nextScheduleDate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Lets the object be created empty, with the count at 0 and the date null, and then filled
     * through the setters or by Gson.
     */
    public GSSchedule() {
    }

    /**
     * 
     * @return
     *     The completedSchedules
     */
    public int getCompletedSchedules() {
        return completedSchedules;
    }

    /**
     * 
     * @param completedSchedules
     *     The completed_schedules
     */
    public void setCompletedSchedules(int completedSchedules) {
        this.completedSchedules = completedSchedules;
    }

    /**
     * 
     * @return
     *     The nextScheduleDate
     */
    public String getNextScheduleDate() {
        return nextScheduleDate;
    }

    /**
     * 
     * @param nextScheduleDate
     *     The next_schedule_date
     */
    public void setNextScheduleDate(String nextScheduleDate) {
        this.nextScheduleDate = nextScheduleDate;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeValue(completedSchedules);
        dest.writeValue(nextScheduleDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild GSSchedule objects, so it must
     * stay public and static.
     */
    public static final Parcelable.Creator<GSSchedule> CREATOR = new Parcelable.Creator<GSSchedule>() {
        @Override
        public GSSchedule createFromParcel(Parcel in) {
            return new GSSchedule(in);
        }

        @Override
        public GSSchedule[] newArray(int size) {
            return new GSSchedule[size];
        }
    };
}
